/*
 * Routes a click on the guide content to the VideoGuideDialog bound by wrap. Its onConfirmClick
 * reports "success" to the callback and closes the dialog.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class VideoGuideConfirmClickListener implements View.OnClickListener {
    private final VideoGuideDialog target;

    private VideoGuideConfirmClickListener(VideoGuideDialog target) {
        this.target = target;
    }

    private static View.OnClickListener wrapPrivate(VideoGuideDialog target) {
        return new VideoGuideConfirmClickListener(target);
    }

    public static View.OnClickListener wrap(VideoGuideDialog target) {
        return new VideoGuideConfirmClickListener(target);
    }

    public void onClick(View view) {
        target.onConfirmClick(view);
    }
}
