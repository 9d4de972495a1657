package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Handles clicks on the error-state view of the hourly news screen.
 */
final class HourNewsSecondaryClickListener implements View.OnClickListener {
    private final HourNewsActivity activity;

    private HourNewsSecondaryClickListener(HourNewsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(HourNewsActivity activity) {
        return new HourNewsSecondaryClickListener(activity);
    }

    public static View.OnClickListener of(HourNewsActivity activity) {
        return new HourNewsSecondaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // This calls the error-view handler, not the empty-view one; wiring the two listeners the
        // wrong way round would swap their behavior.
        activity.onErrorViewClick(view);
    }
}
