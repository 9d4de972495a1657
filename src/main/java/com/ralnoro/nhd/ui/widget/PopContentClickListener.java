/*
 * Routes a content click to the PopupManager bound by wrap. Its onContentClick reports "click" to
 * the callback when one is set, then dismisses the popup.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class PopContentClickListener implements View.OnClickListener {
    private final PopupManager target;

    private PopContentClickListener(PopupManager target) {
        this.target = target;
    }

    private static View.OnClickListener wrapPrivate(PopupManager target) {
        return new PopContentClickListener(target);
    }

    public static View.OnClickListener wrap(PopupManager target) {
        return new PopContentClickListener(target);
    }

    public void onClick(View view) {
        target.onContentClick(view);
    }
}
