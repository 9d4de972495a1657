package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards clicks on the follow-selected button of the follows screen to its activity.
 */
final class MyFollowsFollowSelectedClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, held for as long as the button keeps this listener.
     */
    private final MyFollowsActivity activity;

    private MyFollowsFollowSelectedClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(MyFollowsActivity activity) {
        return new MyFollowsFollowSelectedClickListener(activity);
    }

    /**
     * Each call builds a new listener.
     */
    public static View.OnClickListener of(MyFollowsActivity activity) {
        return new MyFollowsFollowSelectedClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Dispatches to the follow-selected handler; each listener maps to exactly one
        // handler.
        activity.onFollowSelectedClick(view);
    }
}
