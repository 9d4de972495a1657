/*
 * Shows a video guide overlay through one shared dialog and reports a tap on its content to a
 * DataCallback. show stores the context and callback. initView then dismisses any window still
 * showing, inflates a fresh view and window, starts the entry animations and displays it. A tap on
 * the content sends "success" and dismisses; a tap on the mask only dismisses.
 */
package com.ralnoro.nhd.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;

public class VideoGuideDialog {
    //提示框弹出框的实例
    private static VideoGuideDialog instance = null;
    //PopupWindow
    private PopupWindow popupWindow;
    //显示提示引导界面
    private static View popView;

    private LinearLayout contentLayout = null;
    //遮罩层
    private LinearLayout maskLayout = null;

    private Context mContext;

    private DataCallback listener;

    /**
     * Lazily creates one shared instance, so repeated show calls reuse the same fields and window
     * reference.
     */
    public static VideoGuideDialog getInstance() {
        if (VideoGuideDialog.instance == null) {
            VideoGuideDialog.instance = new VideoGuideDialog();
        }
        return VideoGuideDialog.instance;
    }

    /**
     * 显示弹出框
     */
    public void show(Context context, DataCallback listener) {
        mContext = context;
        this.listener = listener;
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        if (mContext != null) {
            // Dismissing first stops a repeated show from leaving the previous window on screen
            // once its reference is replaced.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            LayoutInflater inflate = ((Activity)mContext).getLayoutInflater();
            popView = inflate.inflate(R.layout.video_guide_dialog_pop_view, null);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(true);// 设置焦点
            popupWindow.setTouchable(true);// 设置是否可点击
            popupWindow.setOutsideTouchable(false);// 设置是否非范围取消
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.color.transparent));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            maskLayout = popView.findViewById(R.id.ll_mask);
            contentLayout = popView.findViewById(R.id.ll_content);

            Animation maskAnimation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim_in);
            maskLayout.startAnimation(maskAnimation);

            //点击遮罩层隐藏PopupWindow
            maskLayout.setOnClickListener(VideoGuideMaskClickListener.wrap(this));

            // Both durations are set here to 200 ms, overriding the animation resources, so the
            // two parts start and end together.
            Animation popAnim = AnimationUtils.loadAnimation(mContext, R.anim.show_red_packet_anim);
            popAnim.setInterpolator(new OvershootInterpolator());
            popAnim.setDuration(200);

            Animation scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.show_red_packet_zoom_anim);
            scaleAnim.setInterpolator(new DecelerateInterpolator());
            scaleAnim.setDuration(200);

            // false lets each animation keep its own interpolator, overshoot for the first and
            // decelerate for the second, instead of sharing the set's.
            final AnimationSet animSet = new AnimationSet(false);
            animSet.addAnimation(popAnim);
            animSet.addAnimation(scaleAnim);
            contentLayout.startAnimation(animSet);

            // The whole content area acts as the confirm button.
            contentLayout.setOnClickListener(VideoGuideConfirmClickListener.wrap(this));

            popupWindow.showAtLocation(popView, Gravity.BOTTOM,0, 0);
        }
    }

    /**
     * 点击遮罩层
     *
     * @param v 当前视图
     */
    final void onMaskClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * 点击确定层
     *
     * @param v 当前视图
     */
    final void onConfirmClick(View v) {
        // The callback gets "success" before the window closes; with no callback the window just
        // closes.
        if (listener != null) {
            listener.onSuccess("success");
        }
        popupWindow.dismiss();
    }
}
