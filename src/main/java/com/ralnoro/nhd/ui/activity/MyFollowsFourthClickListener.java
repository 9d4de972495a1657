package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards clicks on the fourth auxiliary view of the follows screen to its activity.
 */
final class MyFollowsFourthClickListener implements View.OnClickListener {
    private final MyFollowsActivity activity;

    private MyFollowsFourthClickListener(MyFollowsActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener create(MyFollowsActivity activity) {
        return new MyFollowsFourthClickListener(activity);
    }

    public static View.OnClickListener of(MyFollowsActivity activity) {
        return new MyFollowsFourthClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Dispatches to the fourth-view handler; swapping it with another numbered listener would
        // misroute the click.
        activity.onFollowMoreClick(view);
    }
}
