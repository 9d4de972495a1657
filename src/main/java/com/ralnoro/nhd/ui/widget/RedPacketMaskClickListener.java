/*
 * Click listener for the dimmed mask behind RedPacketPopup; a tap closes the window and leaves the
 * callback uncalled.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

// 提供 View.OnClickListener 返回值作为 lambda 或方法引用
final class RedPacketMaskClickListener implements View.OnClickListener {

    private final RedPacketPopup popup;

    private RedPacketMaskClickListener(RedPacketPopup popup) {
        this.popup = popup;
    }

    private static View.OnClickListener of(RedPacketPopup popup) {
        return new RedPacketMaskClickListener(popup);
    }

    /**
     * Each call returns a new listener for the given popup.
     */
    public static View.OnClickListener create(RedPacketPopup popup) {
        return of(popup);
    }

    @Override
    public void onClick(View view) {
        popup.dismissOnMaskClick(view);
    }
}
