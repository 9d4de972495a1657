/*
 * Forwards clicks on a view to onEmptyViewClick of the HourNewsActivity given to of, passing the
 * clicked view along; each of call builds a new listener bound to that one activity.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

final class HourNewsEmptyViewClickListener implements View.OnClickListener {
    private final HourNewsActivity activity;

    private HourNewsEmptyViewClickListener(HourNewsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(HourNewsActivity activity) {
        return new HourNewsEmptyViewClickListener(activity);
    }

    public static View.OnClickListener of(HourNewsActivity activity) {
        return new HourNewsEmptyViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onEmptyViewClick(view);
    }
}
