/*
 * Routes a mask click to the VideoGuideDialog bound by wrap. Its onMaskClick closes the dialog
 * without calling the callback.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class VideoGuideMaskClickListener implements View.OnClickListener {
    private final VideoGuideDialog target;

    private VideoGuideMaskClickListener(VideoGuideDialog target) {
        this.target = target;
    }

    private static View.OnClickListener wrapPrivate(VideoGuideDialog target) {
        return new VideoGuideMaskClickListener(target);
    }

    public static View.OnClickListener wrap(VideoGuideDialog target) {
        return new VideoGuideMaskClickListener(target);
    }

    public void onClick(View view) {
        target.onMaskClick(view);
    }
}
