package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Empty-view click on the reply screen, forwarded to onEmptyClick.
 */
final class ReplyClickListener implements View.OnClickListener {
	private final ReplyActivity activity;

	private ReplyClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	private static View.OnClickListener createInstance(ReplyActivity activity) {
		return new ReplyClickListener(activity);
	}

	public static View.OnClickListener create(ReplyActivity activity) {
		return new ReplyClickListener(activity);
	}

	@Override
	public void onClick(View view) {
		activity.onEmptyClick(view);
	}
}
