// Stand-in for PictureSelector v2's PictureSelector and its selection settings (library not
// served): the chain keeps its settings; forResult opens no gallery but remembers the request, and
// deliverResult (a test's own call, standing in for the user's choice) hands the chosen media to
// the requesting activity's onActivityResult as the gallery would.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Activity pendingActivity;
    private static int pendingRequestCode;

    private final Activity activity;
    private int mimeType;
    private int maxSelectNum;
    private int selectionMode;
    private List<LocalMedia> selectionMedia = new ArrayList<>();

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelector selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    /**
     * Ignored here, while PictureSelector applies these to its gallery (theme, crop, compression,
     * preview).
     */
    public PictureSelector theme(int themeStyleId) { return this; }
    public PictureSelector minSelectNum(int minSelectNum) { return this; }
    public PictureSelector imageSpanCount(int imageSpanCount) { return this; }
    public PictureSelector previewImage(boolean enable) { return this; }
    public PictureSelector previewVideo(boolean enable) { return this; }
    public PictureSelector enablePreviewAudio(boolean enable) { return this; }
    public PictureSelector compressGrade(int grade) { return this; }
    public PictureSelector isCamera(boolean isCamera) { return this; }
    public PictureSelector isZoomAnim(boolean zoomAnim) { return this; }
    public PictureSelector enableCrop(boolean enableCrop) { return this; }
    public PictureSelector compress(boolean compress) { return this; }
    public PictureSelector compressMode(int compressMode) { return this; }
    public PictureSelector withAspectRatio(int x, int y) { return this; }
    public PictureSelector hideBottomControls(boolean hide) { return this; }
    public PictureSelector isGif(boolean isGif) { return this; }
    public PictureSelector freeStyleCropEnabled(boolean enable) { return this; }
    public PictureSelector circleDimmedLayer(boolean enable) { return this; }
    public PictureSelector showCropFrame(boolean show) { return this; }
    public PictureSelector showCropGrid(boolean show) { return this; }
    public PictureSelector openClickSound(boolean enable) { return this; }

    /**
     * Opens nothing, unlike PictureSelector, which starts its gallery activity for this request
     * code.
     */
    public void forResult(int requestCode) {
        pendingActivity = activity;
        pendingRequestCode = requestCode;
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null
                : (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    /**
     * The user's choice in the gallery: delivers the media, with RESULT_OK, to the activity that
     * last called forResult. Returns false when no request is waiting.
     */
    public static boolean deliverResult(List<LocalMedia> chosen) throws Exception {
        if (pendingActivity == null) {
            return false;
        }
        Activity activity = pendingActivity;
        pendingActivity = null;
        Intent data = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, (Serializable) new ArrayList<>(chosen));
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(activity, pendingRequestCode, Activity.RESULT_OK, data);
        return true;
    }
}
