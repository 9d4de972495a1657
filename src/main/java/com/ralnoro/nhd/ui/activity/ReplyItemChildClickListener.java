/*
 * Forwards item child clicks from a BaseQuickAdapter list to ReplyActivity.onItemChildClick with
 * adapter, child view and position unchanged.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ReplyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
	/**
	 * Held by the adapter together with this listener, so the activity stays reachable while the
	 * listener is set.
	 */
	private final ReplyActivity activity;

	private ReplyItemChildClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	private static BaseQuickAdapter.OnItemChildClickListener createInstance(ReplyActivity activity) {
		return new ReplyItemChildClickListener(activity);
	}

	public static BaseQuickAdapter.OnItemChildClickListener create(ReplyActivity activity) {
		return new ReplyItemChildClickListener(activity);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		activity.onItemChildClick(adapter,view,position);
	}
}
