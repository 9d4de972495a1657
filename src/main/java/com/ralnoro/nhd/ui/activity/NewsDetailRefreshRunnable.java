package com.ralnoro.nhd.ui.activity;

/**
 * Deferred task that resets the comment input on the news detail activity.
 */
final class NewsDetailRefreshRunnable implements Runnable {
    private final NewsDetailActivity activity;

    private NewsDetailRefreshRunnable(NewsDetailActivity activity) {
        this.activity = activity;
    }

    private static Runnable createInstance(NewsDetailActivity activity) {
        return new NewsDetailRefreshRunnable(activity);
    }

    public static Runnable create(NewsDetailActivity activity) {
        return new NewsDetailRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.resetCommentInput();
    }
}
