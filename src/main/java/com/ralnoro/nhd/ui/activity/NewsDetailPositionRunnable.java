/*
 * Runnable that records an adapter position at creation and, when run, asks the news detail
 * activity to scroll there.
 */
package com.ralnoro.nhd.ui.activity;

final class NewsDetailPositionRunnable implements Runnable {
    private final NewsDetailActivity activity;
    /**
     * Fixed at construction and not updated if the list changes later; for example,
     * create(activity, 5) always scrolls to 5, however often it runs.
     */
    private final int position;

    private NewsDetailPositionRunnable(NewsDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    private static Runnable createInstance(NewsDetailActivity activity, int position) {
        return new NewsDetailPositionRunnable(activity, position);
    }

    public static Runnable create(NewsDetailActivity activity, int position) {
        return new NewsDetailPositionRunnable(activity, position);
    }

    @Override
    public void run() {
        activity.scrollToPositionDeferred(position);
    }
}
