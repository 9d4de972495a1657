/*
 * Routes a mask click to the PopupManager bound by wrap. Its onMaskClick dismisses the popup
 * without calling the callback.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class PopMaskClickListener implements View.OnClickListener {
    private final PopupManager target;

    private PopMaskClickListener(PopupManager target) {
        this.target = target;
    }

    private static View.OnClickListener wrapPrivate(PopupManager target) {
        return new PopMaskClickListener(target);
    }

    public static View.OnClickListener wrap(PopupManager target) {
        return new PopMaskClickListener(target);
    }

    public void onClick(View view) {
        target.onMaskClick(view);
    }
}
