/*
 * Click listener for the reply screen's error view; every click goes to ReplyActivity.onErrorClick
 * with the clicked view.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

final class ReplyErrorClickListener implements View.OnClickListener {
	private final ReplyActivity activity;

	private ReplyErrorClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	private static View.OnClickListener createInstance(ReplyActivity activity) {
		return new ReplyErrorClickListener(activity);
	}

	public static View.OnClickListener create(ReplyActivity activity) {
		return new ReplyErrorClickListener(activity);
	}

	@Override
	public void onClick(View view) {
		// Nothing is filtered here; handling depends only on the activity.
		activity.onErrorClick(view);
	}
}
