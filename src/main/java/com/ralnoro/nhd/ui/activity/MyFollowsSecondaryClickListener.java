package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards clicks on the second auxiliary view of the follows screen to its activity.
 */
final class MyFollowsSecondaryClickListener implements View.OnClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsSecondaryClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(MyFollowsActivity activity) {
        return new MyFollowsSecondaryClickListener(activity);
    }

    public static View.OnClickListener of(MyFollowsActivity activity) {
        return new MyFollowsSecondaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Kept separate from the primary listener so each view reaches its own handler.
        activity.onErrorViewClick(view);
    }
}
