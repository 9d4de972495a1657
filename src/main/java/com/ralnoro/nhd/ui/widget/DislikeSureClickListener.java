/*
 * Click listener for the confirm button of DislikePopup; a tap makes the popup report its selected
 * font size through onSuccess and close.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

// 提供 View.OnClickListener 返回值作为 lambda 或方法引用
final class DislikeSureClickListener implements View.OnClickListener {

    private final DislikePopup popup;

    private DislikeSureClickListener(DislikePopup popup) {
        this.popup = popup;
    }

    private static View.OnClickListener of(DislikePopup popup) {
        return new DislikeSureClickListener(popup);
    }

    /**
     * The public factory, since the constructor and of are private.
     */
    public static View.OnClickListener create(DislikePopup popup) {
        return of(popup);
    }

    @Override
    public void onClick(View view) {
        popup.onSureClick(view);
    }
}
