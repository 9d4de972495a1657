/*
 * Finishes a burst run when the fade-out animation ends: the image is hidden, the DivergeView is
 * stopped and the hiding flag is cleared, so AnimHandler can queue the next fade-out.
 */
package com.ralnoro.nhd.helper;

import android.view.View;
import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {
    final AnimHandler handler;
    FadeOutListener(AnimHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        handler.controller.imageView.setVisibility(View.GONE);
        handler.controller.divergeView.stop();
        handler.controller.hiding=false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
