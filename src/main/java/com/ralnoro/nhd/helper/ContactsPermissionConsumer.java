package com.ralnoro.nhd.helper;

import android.app.Activity;

/**
 * Forwards the contacts permission result to JsShareBridge.
 */
final class ContactsPermissionConsumer implements io.reactivex.functions.Consumer {
    private final JsShareBridge host;

    private final Activity activity;

    private final com.github.lzyzsd.jsbridge.CallBackFunction callback;

    private ContactsPermissionConsumer(JsShareBridge host, Activity activity, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }

    private static io.reactivex.functions.Consumer create(JsShareBridge host, Activity activity, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        return new ContactsPermissionConsumer(host, activity, callback);
    }

    public static io.reactivex.functions.Consumer of(JsShareBridge host, Activity activity, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        return new ContactsPermissionConsumer(host, activity, callback);
    }

    @Override
    public void accept(Object obj) {
        // Any throwable from the handler is rethrown unchanged without wrapping.
        try {
            host.onContactsPermissionResult(activity, callback, (Boolean) obj);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass through a method that declares none.
        throw (T) thrown;
    }
}
