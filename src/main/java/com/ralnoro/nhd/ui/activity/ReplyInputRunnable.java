/*
 * Wraps ReplyActivity.reopenCommentInput in a Runnable so it can be posted or delayed instead of
 * called at once.
 */
package com.ralnoro.nhd.ui.activity;

final class ReplyInputRunnable implements Runnable {
	private final ReplyActivity activity;

	private ReplyInputRunnable(ReplyActivity activity) {
		this.activity = activity;
	}

	private static Runnable createInstance(ReplyActivity activity) {
		return new ReplyInputRunnable(activity);
	}

	public static Runnable create(ReplyActivity activity) {
		return new ReplyInputRunnable(activity);
	}

	@Override
	public void run() {
		activity.reopenCommentInput();
	}
}
