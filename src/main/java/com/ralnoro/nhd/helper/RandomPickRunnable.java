/*
 * Lets a DivergeController's pickRandom be posted to a Handler; scheduleRandomPick builds a new
 * one through of for each burst.
 */
package com.ralnoro.nhd.helper;

final class RandomPickRunnable implements Runnable {
    private final DivergeController owner;

    private RandomPickRunnable(DivergeController controller) {
        this.owner = controller;
    }

    private static Runnable create(DivergeController controller) {
        return new RandomPickRunnable(controller);
    }

    public static Runnable of(DivergeController controller) {
        return new RandomPickRunnable(controller);
    }

    @Override
    public void run() {
        owner.pickRandom();
    }
}
