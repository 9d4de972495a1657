package com.ralnoro.nhd.ui.activity;

/**
 * Shared stateless instance whose run exits the app, despite the class name.
 */
final class MainInitRunnable implements Runnable {
    private static final MainInitRunnable INSTANCE = new MainInitRunnable();

    private MainInitRunnable() {
    }

    public static Runnable getInstance() {
        return MainInitRunnable.INSTANCE;
    }

    @Override
    public void run() {
        MainActivity.exitApp();
    }
}
