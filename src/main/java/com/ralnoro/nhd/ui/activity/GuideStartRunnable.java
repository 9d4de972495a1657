package com.ralnoro.nhd.ui.activity;

/**
 * Stateless shared instance; every caller gets the same object, so it must never hold state.
 */
final class GuideStartRunnable implements Runnable {
    private static final GuideStartRunnable INSTANCE = new GuideStartRunnable();

    private GuideStartRunnable() {
    }

    public static Runnable getInstance() {
        return GuideStartRunnable.INSTANCE;
    }

    @Override
    public void run() {
        GuideActivity.exitApp();
    }
}
