package com.ralnoro.nhd.helper;

/**
 * Passes the loaded contacts value and callback to JsShareBridge when run.
 */
final class CallbackRunnable implements Runnable {
    private final JsShareBridge host;

    private final Object value;

    private final com.github.lzyzsd.jsbridge.CallBackFunction callback;

    private CallbackRunnable(JsShareBridge host, Object value, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        this.host = host;
        this.value = value;
        this.callback = callback;
    }

    private static Runnable create(JsShareBridge host, Object value, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        return new CallbackRunnable(host, value, callback);
    }

    public static Runnable of(JsShareBridge host, Object value, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        return new CallbackRunnable(host, value, callback);
    }

    @Override
    public void run() {
        host.notifyContactsLoaded(value, callback);
    }
}
