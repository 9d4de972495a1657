package com.ralnoro.nhd.ui.activity;

/**
 * Deferred task that reopens the reply comment input.
 */
final class ReplyRefreshRunnable implements Runnable {
	private final ReplyActivity activity;

	private ReplyRefreshRunnable(ReplyActivity activity) {
		this.activity = activity;
	}

	private static Runnable createInstance(ReplyActivity activity) {
		return new ReplyRefreshRunnable(activity);
	}

	public static Runnable create(ReplyActivity activity) {
		return new ReplyRefreshRunnable(activity);
	}

	@Override
	public void run() {
		activity.reopenCommentInput();
	}
}
