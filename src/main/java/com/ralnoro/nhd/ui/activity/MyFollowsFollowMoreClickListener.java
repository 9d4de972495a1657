package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards clicks on the follow-more button of the follows screen to its activity.
 */
final class MyFollowsFollowMoreClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, held for as long as the button keeps this listener.
     */
    private final MyFollowsActivity activity;

    private MyFollowsFollowMoreClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(MyFollowsActivity activity) {
        return new MyFollowsFollowMoreClickListener(activity);
    }

    /**
     * Each call builds a new listener.
     */
    public static View.OnClickListener of(MyFollowsActivity activity) {
        return new MyFollowsFollowMoreClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Dispatches to the follow-more handler; swapping it with another listener would
        // misroute the click.
        activity.onFollowMoreClick(view);
    }
}
