/*
 * Forwards whole-item clicks from a BaseQuickAdapter list to ReplyActivity.onItemClick with
 * adapter, clicked view and position unchanged.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ReplyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
	private final ReplyActivity activity;

	private ReplyItemClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	private static BaseQuickAdapter.OnItemClickListener createInstance(ReplyActivity activity) {
		return new ReplyItemClickListener(activity);
	}

	public static BaseQuickAdapter.OnItemClickListener create(ReplyActivity activity) {
		return new ReplyItemClickListener(activity);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		activity.onItemClick(adapter,view,position);
	}
}
