package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards clicks on the error view of the follows screen to its activity.
 */
final class MyFollowsErrorViewClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, held for as long as the error view keeps this listener.
     */
    private final MyFollowsActivity activity;

    private MyFollowsErrorViewClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(MyFollowsActivity activity) {
        return new MyFollowsErrorViewClickListener(activity);
    }

    /**
     * Each call builds a new listener.
     */
    public static View.OnClickListener of(MyFollowsActivity activity) {
        return new MyFollowsErrorViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Kept separate from the empty-view listener so each view reaches its own handler.
        activity.onErrorViewClick(view);
    }
}
