/*
 * Click listener that hands a tap on the dislike entry to its DislikePopup, which reports
 * "dislike" through onFailure and closes.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

// 提供 View.OnClickListener 返回值作为 lambda 或方法引用
final class DislikeButtonClickListener implements View.OnClickListener {

    private final DislikePopup popup;

    private DislikeButtonClickListener(DislikePopup popup) {
        this.popup = popup;
    }

    private static View.OnClickListener of(DislikePopup popup) {
        return new DislikeButtonClickListener(popup);
    }

    /**
     * The only public way in, since the constructor and of are private.
     */
    public static View.OnClickListener create(DislikePopup popup) {
        return of(popup);
    }

    @Override
    public void onClick(View view) {
        popup.onDislikeClick(view);
    }
}
