/*
 * Turns a click on a view into a call to onRefresh on the NewsDetailActivity given to of; the
 * clicked view itself is ignored, so any view it is attached to triggers the same refresh.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

final class NewsDetailEmptyViewClickListener implements View.OnClickListener {
    private final NewsDetailActivity activity;

    private NewsDetailEmptyViewClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(NewsDetailActivity activity) {
        return new NewsDetailEmptyViewClickListener(activity);
    }

    public static View.OnClickListener of(NewsDetailActivity activity) {
        return new NewsDetailEmptyViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onRefresh();
    }
}
