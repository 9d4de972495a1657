/*
 * Click listener for the content panel of RedPacketPopup; a tap reports "success" through
 * onSuccess and then closes the window.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class RedPacketContentClickListener implements View.OnClickListener {

    private final RedPacketPopup popup;

    private RedPacketContentClickListener(RedPacketPopup popup) {
        this.popup = popup;
    }

    private static View.OnClickListener of(RedPacketPopup popup) {
        return new RedPacketContentClickListener(popup);
    }

    /**
     * Returns a new listener bound to the given popup.
     */
    public static View.OnClickListener create(RedPacketPopup popup) {
        return of(popup);
    }

    @Override
    public void onClick(View view) {
        popup.onContentClick(view);
    }
}
