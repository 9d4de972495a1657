/*
 * Runnable bound to one MainActivity whose run calls startRedPackageAnimation, so the animation
 * start can be handed to anything that takes a Runnable.
 */
package com.ralnoro.nhd.ui.activity;

final class MainRedPackageRunnable implements Runnable {
    private final MainActivity activity;

    private MainRedPackageRunnable(MainActivity activity) {
        this.activity = activity;
    }

    private static Runnable create(MainActivity activity) {
        return new MainRedPackageRunnable(activity);
    }

    public static Runnable of(MainActivity activity) {
        return new MainRedPackageRunnable(activity);
    }

    @Override
    public void run() {
        activity.startRedPackageAnimation();
    }
}
