/*
 * Single shared Runnable, got from getInstance, whose run calls the static GuideActivity.exitApp;
 * it holds no state.
 */
package com.ralnoro.nhd.ui.activity;

final class GuideExitRunnable implements Runnable {
    private static final GuideExitRunnable INSTANCE = new GuideExitRunnable();

    private GuideExitRunnable() {
    }

    public static Runnable getInstance() {
        return GuideExitRunnable.INSTANCE;
    }

    @Override
    public void run() {
        GuideActivity.exitApp();
    }
}
