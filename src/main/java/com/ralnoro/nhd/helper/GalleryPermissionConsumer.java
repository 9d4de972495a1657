package com.ralnoro.nhd.helper;

import android.app.Activity;

/**
 * Hands the boolean permission result to JsShareBridge with the stored activity and request code.
 */
final class GalleryPermissionConsumer implements io.reactivex.functions.Consumer {
    private final JsShareBridge host;

    private final Activity activity;

    private final int requestCode;

    private GalleryPermissionConsumer(JsShareBridge host, Activity activity, int requestCode) {
        this.host = host;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    private static io.reactivex.functions.Consumer create(JsShareBridge host, Activity activity, int requestCode) {
        return new GalleryPermissionConsumer(host, activity, requestCode);
    }

    public static io.reactivex.functions.Consumer of(JsShareBridge host, Activity activity, int requestCode) {
        return new GalleryPermissionConsumer(host, activity, requestCode);
    }

    @Override
    public void accept(Object obj) {
        // The result must be a Boolean; a null would throw on unboxing.
        host.openGalleryIfGranted(activity, requestCode, (Boolean) obj);
    }
}
