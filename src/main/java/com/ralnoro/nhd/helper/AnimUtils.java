/*
 * Plays a one-off shake on a view. Scale and rotation keyframes are built per property, merged
 * into one ObjectAnimator and run for the given duration in milliseconds.
 */
package com.ralnoro.nhd.helper;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimUtils {

    /**
     * 复杂的震动动画
     * @param targetView 执行动画的视图
     * @param scaleMin 最小放大倍数
     * @param scaleMax 最大放大倍数
     * @param angle 旋转角度
     * @param duration 动画执行时间
     */
    public static void playShakeAnimation(View targetView, float scaleMin, float scaleMax, float angle, long duration) {
        // A null view returns at once, before any animator is built.
        if (targetView == null) {
            return;
        }
        //先合成 Keyframe，再合成 PropertyValuesHolder，最后创建 ObjectAnimator
        PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofKeyframe(
                View.SCALE_X,
                Keyframe.ofFloat(0, 1)
                , Keyframe.ofFloat(0.25f, scaleMin)
                , Keyframe.ofFloat(0.5f, scaleMax)
                , Keyframe.ofFloat(0.75f, scaleMax)
                , Keyframe.ofFloat(1.0f, 1)
        );
        // Y repeats the X keyframes so the view scales evenly: 1 at the start, scaleMin at 25%,
        // scaleMax held from 50% to 75%, then back to 1. With 0.9 and 1.1 the view dips to 90% and
        // then swells to 110%.
        PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofKeyframe(
                View.SCALE_Y,
                Keyframe.ofFloat(0, 1)
                , Keyframe.ofFloat(0.25f, scaleMin)
                , Keyframe.ofFloat(0.5f, scaleMax)
                , Keyframe.ofFloat(0.75f, scaleMax)
                , Keyframe.ofFloat(1.0f, 1)
        );
        // Drives View.ROTATION, the in-plane turn about the pivot. It alternates between -angle
        // and +angle at each tenth of the run and comes back to 0 at the end; with a duration of
        // 1000 ms, each swing takes 100 ms.
        PropertyValuesHolder rotationXValuesHolder = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0, 0)
                , Keyframe.ofFloat(0.1f, -angle)
                , Keyframe.ofFloat(0.2f, angle)
                , Keyframe.ofFloat(0.3f, -angle)
                , Keyframe.ofFloat(0.4f, angle)
                , Keyframe.ofFloat(0.5f, -angle)
                , Keyframe.ofFloat(0.6f, angle)
                , Keyframe.ofFloat(0.7f, -angle)
                , Keyframe.ofFloat(0.8f, angle)
                , Keyframe.ofFloat(0.9f, -angle)
                , Keyframe.ofFloat(1.0f, 0)
        );

        // Putting all three holders in one animator keeps them on the same clock and interpolator.
        ObjectAnimator shakeAnimate = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleXValuesHolder, scaleYValuesHolder, rotationXValuesHolder);
        shakeAnimate.setDuration(duration);
        shakeAnimate.start();
    }

}
