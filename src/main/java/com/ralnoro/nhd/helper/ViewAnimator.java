package com.ralnoro.nhd.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers that animate a view's layout height.
 */
public class ViewAnimator {
    /**
     * 动画改变View高度
     *
     * @param show        true-显示时，false-隐藏时
     */
    public static void animateViewHeight(final View v, final int startHeight, final int endHeight, final boolean show, long duration) {
        // When show is true the view is shown at the start; when false it is set to GONE only
        // at the end.
        final ValueAnimator heightValueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        heightValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                layoutParams.height = height;
                // Every frame writes the height into the same LayoutParams object and requests a
                // relayout.
                v.setLayoutParams(layoutParams);
                v.requestLayout();
            }
        });
        heightValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {//显示时，开始动画就设置View可见
                if (show) v.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show)
                    v.setVisibility(View.GONE);     //隐藏时，动画结束后才设置View不可见
            }
        });
        heightValueAnimator.setDuration(duration);
        heightValueAnimator.start();
    }

    public static void toggleViewHeight(Activity activity, View v, boolean show, long duration) {
        if (show) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The raw screen size is passed as measure specs without MeasureSpec.makeMeasureSpec;
            // the target height is the measured one, as a hidden view has not been laid out.
            v.measure(size.x, size.y);
            animateViewHeight(v, 0, v.getMeasuredHeight(), show, duration);
        } else {
            // Collapses from the laid-out height in pixels; the layout params may hold MATCH_PARENT
            // (-1) or WRAP_CONTENT (-2).
            animateViewHeight(v, v.getHeight(), 0, show, duration);
        }
    }
}
