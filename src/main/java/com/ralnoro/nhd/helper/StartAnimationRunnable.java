/*
 * Carries an AnimHandler and a loaded fade-out Animation so the fade can start later. AnimHandler
 * posts it two seconds after a run ends, and run calls startOutAnimation, which plays the
 * animation and resets the level and burst count.
 */
package com.ralnoro.nhd.helper;

import android.view.animation.Animation;

final class StartAnimationRunnable implements Runnable {
    private final AnimHandler owner;

    private final Animation animation;

    private StartAnimationRunnable(AnimHandler handler, Animation animation) {
        this.owner = handler;
        this.animation = animation;
    }

    private static Runnable create(AnimHandler handler, Animation animation) {
        return new StartAnimationRunnable(handler, animation);
    }

    public static Runnable of(AnimHandler handler, Animation animation) {
        return new StartAnimationRunnable(handler, animation);
    }

    @Override
    public void run() {
        owner.startOutAnimation(animation);
    }
}
