/*
 * Forwards item child long clicks from a BaseQuickAdapter list to
 * ReplyActivity.onItemChildLongClick, passing all three arguments unchanged.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ReplyItemChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
	private final ReplyActivity activity;

	private ReplyItemChildLongClickListener(ReplyActivity activity) {
		this.activity = activity;
	}

	private static BaseQuickAdapter.OnItemChildLongClickListener createInstance(ReplyActivity activity) {
		return new ReplyItemChildLongClickListener(activity);
	}

	public static BaseQuickAdapter.OnItemChildLongClickListener create(ReplyActivity activity) {
		return new ReplyItemChildLongClickListener(activity);
	}

	@Override
	public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
		return activity.onItemChildLongClick(adapter,view,position);
	}
}
