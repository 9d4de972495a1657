package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards clicks on the first auxiliary view of the follows screen to its activity.
 */
final class MyFollowsPrimaryClickListener implements View.OnClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsPrimaryClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(MyFollowsActivity activity) {
        return new MyFollowsPrimaryClickListener(activity);
    }

    public static View.OnClickListener of(MyFollowsActivity activity) {
        return new MyFollowsPrimaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The view is passed through unchanged for the activity to inspect.
        activity.onEmptyViewClick(view);
    }
}
