package com.ralnoro.nhd.ui.activity;

/**
 * Starts the red package animation on the given main activity when posted or scheduled.
 */
final class MainActivityRunnable implements Runnable {
    private final MainActivity activity;

    private MainActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    private static Runnable create(MainActivity activity) {
        return new MainActivityRunnable(activity);
    }

    public static Runnable of(MainActivity activity) {
        return new MainActivityRunnable(activity);
    }

    @Override
    public void run() {
        activity.startRedPackageAnimation();
    }
}
