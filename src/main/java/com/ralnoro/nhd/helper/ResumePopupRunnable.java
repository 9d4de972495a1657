package com.ralnoro.nhd.helper;

import android.content.Context;

/**
 * Resumes the popup queue for the context when posted.
 */
final class ResumePopupRunnable implements Runnable {
    private final PopupQueue owner;

    private final Context context;

    private ResumePopupRunnable(PopupQueue queue, Context context) {
        this.owner = queue;
        this.context = context;
    }

    private static Runnable create(PopupQueue queue, Context context) {
        return new ResumePopupRunnable(queue, context);
    }

    public static Runnable of(PopupQueue queue, Context context) {
        return new ResumePopupRunnable(queue, context);
    }

    @Override
    public void run() {
        owner.resumePopup(context);
    }
}
