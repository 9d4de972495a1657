/*
 * Wraps NewsDetailActivity.resetCommentInput in a Runnable so the reset can be posted or scheduled
 * rather than called directly.
 */
package com.ralnoro.nhd.ui.activity;

final class NewsDetailInputRunnable implements Runnable {
    private final NewsDetailActivity activity;

    private NewsDetailInputRunnable(NewsDetailActivity activity) {
        this.activity = activity;
    }

    private static Runnable createInstance(NewsDetailActivity activity) {
        return new NewsDetailInputRunnable(activity);
    }

    public static Runnable create(NewsDetailActivity activity) {
        return new NewsDetailInputRunnable(activity);
    }

    @Override
    public void run() {
        activity.resetCommentInput();
    }
}
