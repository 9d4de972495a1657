package com.ralnoro.nhd.helper;

import android.app.Activity;

/**
 * Forwards the save permission result, with its text, to JsShareBridge.
 */
final class SavePermissionConsumer implements io.reactivex.functions.Consumer {
    private final JsShareBridge host;

    private final Activity activity;

    private final String text;

    private SavePermissionConsumer(JsShareBridge host, Activity activity, String text) {
        this.host = host;
        this.activity = activity;
        this.text = text;
    }

    private static io.reactivex.functions.Consumer create(JsShareBridge host, Activity activity, String text) {
        return new SavePermissionConsumer(host, activity, text);
    }

    public static io.reactivex.functions.Consumer of(JsShareBridge host, Activity activity, String text) {
        return new SavePermissionConsumer(host, activity, text);
    }

    @Override
    public void accept(Object obj) {
        // Any throwable is rethrown unchanged without wrapping.
        try {
            host.onSavePermissionResult(activity, text, (Boolean) obj);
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
