/*
 * Drives one burst run of a DivergeController through message 1. Each message asks the controller
 * for a random pick, lowers its remaining count and sends itself again after a random delay until
 * the count reaches zero. At that point a fade-out is queued for two seconds later, and only one
 * can be pending at a time.
 */
package com.ralnoro.nhd.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralnoro.nhd.R;

import java.util.Random;

class AnimHandler extends Handler {
    final DivergeController controller;
    AnimHandler(DivergeController controller) {
        this.controller = controller;
	}

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            controller.scheduleRandomPick();
            // The pick is scheduled before the decrement, so with remaining at 6 the sixth message
            // still picks, drops the count to 0 and sends nothing more, giving six picks in all.
            controller.remaining--;
            controller.imageView.setVisibility(View.VISIBLE);
            if (controller.remaining > 0) {
                // The delay is 500 to 799 ms, since nextInt(300) yields 0 to 299.
                int animTime = 500 + new Random().nextInt(300);//随机时间
                controller.mHandler.sendEmptyMessageDelayed(1, animTime);
            } else {
                final Animation animation = AnimationUtils.loadAnimation(controller.mContext, R.anim.alpha_anim_out);
                animation.setAnimationListener(new FadeOutListener(this));
                // The flag stops a second fade-out from being queued while one is pending;
                // FadeOutListener clears it when the animation ends.
                if(!controller.hiding){
                    controller.hiding = true;
                    new Handler(Looper.getMainLooper()).postDelayed(StartAnimationRunnable.of(this, animation), 2000L);
                }
            }
        }
    }

    /**
     * Resets level, and remaining back to 6, so the next start begins a fresh run.
     */
    final void startOutAnimation(Animation animation) {
        controller.imageView.startAnimation(animation);
        controller.level = 0;
        controller.remaining = 6;
    }
}
