/*
 * Wraps a BaseWebviewActivity in a Runnable whose run calls disableRefresh on it, so that step can
 * be handed to anything that accepts a Runnable.
 */
package com.ralnoro.nhd.ui.activity;

final class BaseWebviewRunnable implements Runnable {
    private final BaseWebviewActivity activity;

    private BaseWebviewRunnable(BaseWebviewActivity activity) {
        this.activity = activity;
    }

    private static Runnable create(BaseWebviewActivity activity) {
        return new BaseWebviewRunnable(activity);
    }

    public static Runnable of(BaseWebviewActivity activity) {
        return new BaseWebviewRunnable(activity);
    }

    @Override
    public void run() {
        activity.disableRefresh();
    }
}
