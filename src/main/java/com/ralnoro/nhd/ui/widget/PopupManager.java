/*
 * Shows a full-screen popup over a mask layer, taking its image, close icon and size from a
 * PopActivity, and reports taps to a DataCallback. show stores the context, data and callback,
 * then initView builds a new PopupWindow and displays it straight away. A tap on the content
 * reports "click" and the close button reports "close", while the mask reports nothing; each then
 * dismisses. The small listener classes and DismissRunnable route these clicks and the delayed
 * dismissal back into this manager.
 */
package com.ralnoro.nhd.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.data.bean.PopActivity;

public class PopupManager {
    //提示框弹出框的实例
    private static PopupManager instance = null;
    //PopupWindow
    private PopupWindow popupWindow;
    //显示提示引导界面
    private static View popView;

    private LinearLayout contentLayout = null;
    //遮罩层
    private LinearLayout maskLayout = null;

    private ImageView closeButton = null;

    private RelativeLayout containerLayout = null;

    private ImageView popImage = null;

    private Context mContext;

    private PopActivity popActivity;

    private DataCallback listener;

    /**
     * Makes a new manager on every call and stores it in the static field, replacing any earlier
     * one; an earlier popup is not dismissed here.
     */
    public static PopupManager create() {
        PopupManager.instance = new PopupManager();
        return PopupManager.instance;
    }

    /**
     * 显示弹出框
     */
    public void show(Context context, PopActivity popActivity, DataCallback listener) {
        mContext = context;
        this.listener = listener;
        this.popActivity = popActivity;
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // A null context skips everything. Otherwise the context must be an Activity for the cast
        // below, and popActivity must be non-null.
        if (mContext != null) {
            LayoutInflater inflate = ((Activity)mContext).getLayoutInflater();
            popView = inflate.inflate(R.layout.activity_dialog_pop_view, null);
            // The window fills the screen and ignores outside touches, so the mask view inside it
            // handles dismissal. With clipping off, it may extend past the screen bounds.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(true);// 设置焦点
            popupWindow.setTouchable(true);// 设置是否可点击
            popupWindow.setOutsideTouchable(false);// 设置是否非范围取消
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.color.transparent));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            maskLayout = popView.findViewById(R.id.ll_mask);
            contentLayout = popView.findViewById(R.id.ll_content);
            closeButton = popView.findViewById(R.id.small_close);
            containerLayout = popView.findViewById(R.id.rlcontainer);
            popImage = popView.findViewById(R.id.iv_pop);

            Animation maskAnimation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim_in);
            maskLayout.startAnimation(maskAnimation);

            //点击遮罩层隐藏PopupWindow
            maskLayout.setOnClickListener(PopMaskClickListener.wrap(this));

            //点击关闭按钮隐藏PopupWindow
            closeButton.setOnClickListener(PopCloseClickListener.wrap(this));

            // The defaults are given in dp and converted to px, whereas bg_size values below are
            // used as raw pixels with no conversion.
            int width = SizeUtils.dp2px(288);
            int height = SizeUtils.dp2px(342);

            try {
                // Only a value containing a comma is parsed. "600,800" gives 600 by 800 px, and
                // "600," splits to one element so the height repeats 600. "600" alone keeps the
                // defaults. A non-number in either part resets both.
                if (!TextUtils.isEmpty(popActivity.bg_size) && popActivity.bg_size.contains(",")) {
                    String[] sizes = popActivity.bg_size.split(",");
                    width = Integer.parseInt(sizes[0]);
                    height = Integer.parseInt(sizes.length > 1 ? sizes[1] : sizes[0]);
                }
            } catch (NumberFormatException e) {
                width = SizeUtils.dp2px(288);
                height = SizeUtils.dp2px(342);
            }

            //设置扣图宽度
            ViewGroup.LayoutParams imageLayoutParams = popImage.getLayoutParams();
            imageLayoutParams.width = width;
            imageLayoutParams.height = height;

            //设置最外层高度
            height = height + SizeUtils.dp2px(41);
            // The container is 41dp taller than the image: with the default 342dp image it becomes
            // 383dp, in px.
            containerLayout.getLayoutParams().height = height;

            ImageLoader.loadImage(mContext, popActivity.bg_img, popImage);

            ImageLoader.loadImageWithPlaceholder(mContext, popActivity.close_img, closeButton, R.drawable.alert_closed);

            contentLayout.setOnClickListener(PopContentClickListener.wrap(this));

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
     * 点击关闭按钮
     *
     * @param v 当前视图
     */
    final void onCloseClick(View v) {
        // The callback runs before dismissal, so it is called while the popup is still showing.
        if (listener != null) {
            listener.onSuccess("close");
        }
        popupWindow.dismiss();
    }

    /**
     * 点击内容
     *
     * @param v 当前视图
     */
    final void onContentClick(View v) {
        if (listener != null) {
            listener.onSuccess("click");
        }
        popupWindow.dismiss();
    }

    /**
     * 延迟隐藏视图
     */
    public void dismissDelayed() {
        if (popupWindow != null) {
            // Posts dismissNow to the main thread after 10 ms, so it can be called from any
            // thread; popupWindow is checked only at posting time.
            new Handler(Looper.getMainLooper()).postDelayed(DismissRunnable.wrap(this), 10);
        }
    }

    /**
     * 隐藏弹出框
     */
    final void dismissNow() {
        popupWindow.dismiss();
    }
}
