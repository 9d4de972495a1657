/*
 * Click listener bound to one DislikePopup that routes a tap on the complaint entry to it; the
 * popup then reports "complaint" through onFailure and closes.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

// 提供 View.OnClickListener 返回值作为 lambda 或方法引用
final class DislikeComplaintClickListener implements View.OnClickListener {

    private final DislikePopup popup;

    private DislikeComplaintClickListener(DislikePopup popup) {
        this.popup = popup;
    }

    private static View.OnClickListener of(DislikePopup popup) {
        return new DislikeComplaintClickListener(popup);
    }

    public static View.OnClickListener create(DislikePopup popup) {
        return of(popup);
    }

    @Override
    public void onClick(View view) {
        popup.onComplaintClick(view);
    }
}
