package com.ralnoro.nhd.helper;

/**
 * Passes the loaded contacts and the callback to JsShareBridge when run.
 */
final class ContactsLoadedRunnable implements Runnable {
    private final JsShareBridge host;

    private final Object contacts;

    private final com.github.lzyzsd.jsbridge.CallBackFunction callback;

    private ContactsLoadedRunnable(JsShareBridge host, Object contacts, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        this.host = host;
        this.contacts = contacts;
        this.callback = callback;
    }

    private static Runnable create(JsShareBridge host, Object contacts, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        return new ContactsLoadedRunnable(host, contacts, callback);
    }

    public static Runnable of(JsShareBridge host, Object contacts, com.github.lzyzsd.jsbridge.CallBackFunction callback) {
        return new ContactsLoadedRunnable(host, contacts, callback);
    }

    @Override
    public void run() {
        host.notifyContactsLoaded(contacts, callback);
    }
}
