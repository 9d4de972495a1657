package com.ralnoro.nhd.helper;

import android.content.Context;

/**
 * Advances the popup queue for the context when posted.
 */
final class AdvancePopupRunnable implements Runnable {
    private final PopupQueue owner;

    private final Context context;

    private AdvancePopupRunnable(PopupQueue queue, Context context) {
        this.owner = queue;
        this.context = context;
    }

    private static Runnable create(PopupQueue queue, Context context) {
        return new AdvancePopupRunnable(queue, context);
    }

    public static Runnable of(PopupQueue queue, Context context) {
        return new AdvancePopupRunnable(queue, context);
    }

    @Override
    public void run() {
        owner.advancePopup(context);
    }
}
