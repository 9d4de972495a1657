package com.ralnoro.nhd.ui.activity;

/**
 * Shared stateless instance whose run exits the app.
 */
final class MainExitRunnable implements Runnable {
    private static final MainExitRunnable INSTANCE = new MainExitRunnable();

    private MainExitRunnable() {
    }

    public static Runnable getInstance() {
        return MainExitRunnable.INSTANCE;
    }

    @Override
    public void run() {
        // This ends the app and keeps no reference to any activity.
        MainActivity.exitApp();
    }
}
