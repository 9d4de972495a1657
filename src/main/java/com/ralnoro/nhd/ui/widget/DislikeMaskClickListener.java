/*
 * Click listener for the dimmed mask of DislikePopup; a tap closes the popup window without
 * calling the callback.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class DislikeMaskClickListener implements View.OnClickListener {

    private final DislikePopup popup;

    private DislikeMaskClickListener(DislikePopup popup) {
        this.popup = popup;
    }

    private static View.OnClickListener of(DislikePopup popup) {
        return new DislikeMaskClickListener(popup);
    }

    /**
     * Each call returns a new listener bound to the given popup.
     */
    public static View.OnClickListener create(DislikePopup popup) {
        return of(popup);
    }

    @Override
    public void onClick(View view) {
        popup.dismiss(view);
    }
}
