/*
 * Passes CircleTextProgressbar progress callbacks on to NewsDetailActivity.onRewardProgress,
 * keeping both the what tag and the progress value exactly as the widget delivers them.
 */
package com.ralnoro.nhd.ui.activity;

import com.ralnoro.nhd.ui.widget.CircleTextProgressbar;

final class NewsDetailProgressListener implements CircleTextProgressbar.OnProgressListener {
    private final NewsDetailActivity activity;

    private NewsDetailProgressListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    private static CircleTextProgressbar.OnProgressListener createInstance(NewsDetailActivity activity) {
        return new NewsDetailProgressListener(activity);
    }

    public static CircleTextProgressbar.OnProgressListener create(NewsDetailActivity activity) {
        return new NewsDetailProgressListener(activity);
    }

    @Override
    public void onProgress(int what, int progress) {
        activity.onRewardProgress(what, progress);
    }
}
