package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards clicks on the third auxiliary view of the follows screen to its activity.
 */
final class MyFollowsThirdClickListener implements View.OnClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsThirdClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(MyFollowsActivity activity) {
        return new MyFollowsThirdClickListener(activity);
    }

    public static View.OnClickListener of(MyFollowsActivity activity) {
        return new MyFollowsThirdClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Dispatches to the third-view handler; each numbered listener maps to exactly one
        // handler.
        activity.onFollowSelectedClick(view);
    }
}
