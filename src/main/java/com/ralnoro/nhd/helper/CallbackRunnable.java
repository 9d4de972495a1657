package com.ralnoro.nhd.helper;

/**
 * Passes the loaded contacts value and callback to ContactsCallback when run.
 */
final class CallbackRunnable implements Runnable {
    private final ContactsCallback host;

    private final Object value;

    private final com.c.a.a.e_2 callback;

    private CallbackRunnable(ContactsCallback host, Object value, com.c.a.a.e_2 callback) {
        this.host = host;
        this.value = value;
        this.callback = callback;
    }

    private static Runnable create(ContactsCallback host, Object value, com.c.a.a.e_2 callback) {
        return new CallbackRunnable(host, value, callback);
    }

    public static Runnable of(ContactsCallback host, Object value, com.c.a.a.e_2 callback) {
        return new CallbackRunnable(host, value, callback);
    }

    @Override
    public void run() {
        host.notifyContactsLoaded(value, callback);
    }
}
