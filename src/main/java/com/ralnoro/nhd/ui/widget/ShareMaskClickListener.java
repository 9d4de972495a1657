/*
 * Click listener for the dimmed mask of SharePopup; a tap closes the window without calling the
 * callback.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

// 提供 View.OnClickListener 返回值作为 lambda 或方法引用
final class ShareMaskClickListener implements View.OnClickListener {

    private final SharePopup popup;

    private ShareMaskClickListener(SharePopup popup) {
        this.popup = popup;
    }

    private static View.OnClickListener of(SharePopup popup) {
        return new ShareMaskClickListener(popup);
    }

    /**
     * Returns a new listener bound to the given popup.
     */
    public static View.OnClickListener create(SharePopup popup) {
        return of(popup);
    }

    @Override
    public void onClick(View view) {
        popup.dismissOnMaskClick(view);
    }
}
