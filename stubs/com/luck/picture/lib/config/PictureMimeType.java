// Stand-in for PictureSelector v2's PictureMimeType (library not served): media kinds (image 1,
// video 2, audio 3) and the kind of a "image/...", "video/...", "audio/..." type string.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }

    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return 3;
        }
        return 1;
    }
}
