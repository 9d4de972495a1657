package com.ralnoro.nhd.helper;

import android.app.Activity;

/**
 * Forwards the save permission result, with the image URL, to JsShareBridge.
 */
final class SavePermissionConsumer implements io.reactivex.functions.Consumer {
    private final JsShareBridge host;

    private final Activity activity;

    private final String imageUrl;

    private SavePermissionConsumer(JsShareBridge host, Activity activity, String imageUrl) {
        this.host = host;
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    private static io.reactivex.functions.Consumer create(JsShareBridge host, Activity activity, String imageUrl) {
        return new SavePermissionConsumer(host, activity, imageUrl);
    }

    public static io.reactivex.functions.Consumer of(JsShareBridge host, Activity activity, String imageUrl) {
        return new SavePermissionConsumer(host, activity, imageUrl);
    }

    @Override
    public void accept(Object obj) {
        // Any throwable is rethrown unchanged without wrapping.
        try {
            host.onSavePermissionResult(activity, imageUrl, (Boolean) obj);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
