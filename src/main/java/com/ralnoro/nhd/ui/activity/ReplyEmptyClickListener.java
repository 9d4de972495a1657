/*
 * Click listener for the reply screen's empty view; every click goes to ReplyActivity.onEmptyClick
 * together with the clicked view.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

final class ReplyEmptyClickListener implements View.OnClickListener {
	private final ReplyActivity activity;

	private ReplyEmptyClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	private static View.OnClickListener createInstance(ReplyActivity activity) {
		return new ReplyEmptyClickListener(activity);
	}

	public static View.OnClickListener create(ReplyActivity activity) {
		return new ReplyEmptyClickListener(activity);
	}

	@Override
	public void onClick(View view) {
		// The view is passed through, so the activity can tell which view was clicked.
		activity.onEmptyClick(view);
	}
}
