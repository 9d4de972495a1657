package com.ralnoro.nhd.helper;

import android.app.Activity;

/**
 * Loads contacts for the activity when posted, passing the callback along.
 */
final class LoadContactsRunnable implements Runnable {
    private final JsShareBridge host;

    private final Activity activity;

    private final com.github.lzyzsd.jsbridge.CallBackFunction callback;

    private LoadContactsRunnable(JsShareBridge host, Activity activity, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        this.host = host;
        this.activity = activity;
        this.callback = callback;
    }

    private static Runnable create(JsShareBridge host, Activity activity, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        return new LoadContactsRunnable(host, activity, callback);
    }

    public static Runnable of(JsShareBridge host, Activity activity, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        return new LoadContactsRunnable(host, activity, callback);
    }

    @Override
    public void run() {
        host.loadContacts(activity, callback);
    }
}
