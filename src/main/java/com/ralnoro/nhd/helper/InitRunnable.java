package com.ralnoro.nhd.helper;

import android.content.Context;

/**
 * Advances the popup queue for the context when posted.
 */
final class InitRunnable implements Runnable {
    private final PopupQueue owner;

    private final Context context;

    private InitRunnable(PopupQueue queue, Context context) {
        this.owner = queue;
        this.context = context;
    }

    private static Runnable create(PopupQueue queue, Context context) {
        return new InitRunnable(queue, context);
    }

    public static Runnable of(PopupQueue queue, Context context) {
        return new InitRunnable(queue, context);
    }

    @Override
    public void run() {
        owner.advancePopup(context);
    }
}
