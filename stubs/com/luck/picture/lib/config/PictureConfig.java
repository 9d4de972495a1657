// Stand-in for PictureSelector v2's PictureConfig (library not served): request code and selection
// mode constants, and the media type of a video.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_VIDEO = 2;
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
