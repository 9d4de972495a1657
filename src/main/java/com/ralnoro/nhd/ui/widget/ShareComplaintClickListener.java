/*
 * Click listener for the complaint entry of SharePopup; a tap reports "SHARE_TYPE_COMPLAIN"
 * through onSuccess and closes the window.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

// 提供 View.OnClickListener 返回值作为 lambda 或方法引用
final class ShareComplaintClickListener implements View.OnClickListener {

    private final SharePopup popup;

    private ShareComplaintClickListener(SharePopup popup) {
        this.popup = popup;
    }

    private static View.OnClickListener of(SharePopup popup) {
        return new ShareComplaintClickListener(popup);
    }

    /**
     * The public factory; each call returns a new listener.
     */
    public static View.OnClickListener create(SharePopup popup) {
        return of(popup);
    }

    @Override
    public void onClick(View view) {
        popup.onComplaintClick(view);
    }
}
