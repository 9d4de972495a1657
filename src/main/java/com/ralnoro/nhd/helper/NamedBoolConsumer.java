package com.ralnoro.nhd.helper;

import android.app.Activity;

/**
 * Forwards the save permission result, with its text, to SaveImageHandler.
 */
final class NamedBoolConsumer implements a.a.f.g {
    private final SaveImageHandler host;

    private final Activity activity;

    private final String text;

    private NamedBoolConsumer(SaveImageHandler host, Activity activity, String text) {
        this.host = host;
        this.activity = activity;
        this.text = text;
    }

    private static a.a.f.g create(SaveImageHandler host, Activity activity, String text) {
        return new NamedBoolConsumer(host, activity, text);
    }

    public static a.a.f.g of(SaveImageHandler host, Activity activity, String text) {
        return new NamedBoolConsumer(host, activity, text);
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
