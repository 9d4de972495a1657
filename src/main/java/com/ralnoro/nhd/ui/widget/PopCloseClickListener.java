/*
 * Routes a close-button click to the PopupManager bound by wrap. Its onCloseClick reports "close"
 * to the callback if one is set, then dismisses the popup.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class PopCloseClickListener implements View.OnClickListener {
    private final PopupManager target;

    private PopCloseClickListener(PopupManager target) {
        this.target = target;
    }

    private static View.OnClickListener wrapPrivate(PopupManager target) {
        return new PopCloseClickListener(target);
    }

    public static View.OnClickListener wrap(PopupManager target) {
        return new PopCloseClickListener(target);
    }

    public void onClick(View view) {
        target.onCloseClick(view);
    }
}
