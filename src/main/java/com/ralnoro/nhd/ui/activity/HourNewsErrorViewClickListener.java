/*
 * Forwards clicks on a view to onErrorViewClick of the HourNewsActivity given to of; it matches
 * the empty-view listener except for the target method, so attaching the wrong one would call the
 * wrong handler.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

final class HourNewsErrorViewClickListener implements View.OnClickListener {
    private final HourNewsActivity activity;

    private HourNewsErrorViewClickListener(HourNewsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(HourNewsActivity activity) {
        return new HourNewsErrorViewClickListener(activity);
    }

    public static View.OnClickListener of(HourNewsActivity activity) {
        return new HourNewsErrorViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onErrorViewClick(view);
    }
}
