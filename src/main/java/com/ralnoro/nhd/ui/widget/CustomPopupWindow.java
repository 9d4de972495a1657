/*
 * Wraps an Android PopupWindow behind a Builder that records size, content and behaviour flags on
 * a private instance. build then creates the real window once from those fields. Setters only
 * change fields, so anything set after build is not applied to the window already made. The show
 * methods and dismissPopup act on the window from the latest build and do nothing before it. When
 * no full size is given, build measures the content and stores that size, and getWidth and
 * getHeight then return it.
 */
package com.ralnoro.nhd.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopupWindow {


    private Context mContext;
    private PopupWindow popupWindow;
    private View mContentView;
    private int contentLayoutRes;
    //宽和高
    private int mWidth, mHeight;
    //是否允许获得焦点
    private boolean focusable = true;
    //是否允许点击外部可消失
    private boolean outsideTouchable = true;
    private int animationStyle;
    //是否允许超出屏幕，默认不允许
    private boolean clippingEnabled;
    //是否忽略脸颊按压
    private boolean ignoreCheekPress;
    //输入法模式
    private int inputMethodMode;
    //软键盘模式
    private int softInputMode;
    //内容是否可触摸,默认可触摸
    private boolean touchable;

    //消失监听事件
    private PopupWindow.OnDismissListener dismissListener;
    //拦截内部触摸事件监听（/外部触摸事件监听）
    private View.OnTouchListener touchInterceptor;

    /**
     * Only Builder calls this. The value -1 for layout, animation and both input modes means
     * unset, and each of these reaches the PopupWindow only when it is not -1. Clipping starts
     * enabled and the content starts touchable.
     */
    private CustomPopupWindow(Context context) {
        contentLayoutRes = -1;
        animationStyle = -1;
        clippingEnabled = true;
        ignoreCheekPress = false;
        inputMethodMode = -1;
        softInputMode = -1;
        touchable = true;
        mContext = context;
    }

    /**
     * Returns the size from setSize. If either setSize value was 0, it returns the measured
     * content size after build, and 0 before build when no size was set.
     */
    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * 简单地显示在View的下面，如果没有足够的空间，将接近于正确的位置
     * @param anchor 对话框依赖的view
     * @param offsetX 以像素为单位的水平偏移
     * @param offsetY 以像素为单位的垂直偏移
     */
    public CustomPopupWindow showAsDropDownAt(View anchor, int offsetX, int offsetY) {
        // Before build popupWindow is null, so showing is skipped silently; this is returned
        // either way so calls can be chained.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, offsetX, offsetY);
        }
        return this;
    }

    /**
     * 简单地显示在View的下面，如果没有足够的空间，将接近于正确的位置
     * @param anchor 对话框依赖的view
     */
    public CustomPopupWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    /**
     * 显示在View的下面，自定义偏移
     * @param anchor 对话框依赖的view
     * @param xoff 以像素为单位的水平偏移
     * @param yoff 以像素为单位的垂直偏移
     * @param gravity 对齐 popup gravity
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopupWindow showAsDropDownWithOffsets(View anchor, int xoff, int yoff, int gravity) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
        return this;
    }

    /**
     * 显示在屏幕的指定位置
     * @param parent 父视图
     * @param gravity 对齐 popup gravity
     * @param x 以像素为单位的x 位置
     * @param y 以像素为单位的y 位置
     */
    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * Boolean flags are always passed on, while -1 sentinels and null listeners leave
     * PopupWindow's own defaults in place. ignoreCheekPress can only switch that behaviour on,
     * since false just skips the call.
     */
    private void applyOptions(PopupWindow popupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled);
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress();
        }
        if (inputMethodMode != -1) {
            popupWindow.setInputMethodMode(inputMethodMode);
        }
        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }
        if (dismissListener != null) {
            popupWindow.setOnDismissListener(dismissListener);
        }
        if (touchInterceptor != null) {
            popupWindow.setTouchInterceptor(touchInterceptor);
        }
        popupWindow.setTouchable(touchable);

    }

    private PopupWindow createPopupWindow() {
        // Either setContentView or setContentLayoutRes must be called before build. An inflated
        // view is kept in mContentView, so a later build reuses it.
        if (mContentView == null) {
            mContentView = LayoutInflater.from(mContext).inflate(contentLayoutRes, null);
        }
        // Both dimensions must be non-zero to be used. setSize(300, 0) falls back to wrap_content,
        // and the measured size below then replaces both values.
        if (mWidth != 0 && mHeight != 0) {
            popupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        } else {
            popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //使用动画
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        //Options
        applyOptions(popupWindow);
        //获取焦点
        popupWindow.setFocusable(focusable);
        // Gives the window a background drawable without drawing anything behind the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outsideTouchable);

        if (mWidth == 0 || mHeight == 0) {
            // Measures with no limits, so the content reports the size it wants rather than one
            // bounded by a parent.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //如果外面没有设置宽高的情况下,计算宽高并赋值
            mWidth = popupWindow.getContentView().getMeasuredWidth();
            mHeight = popupWindow.getContentView().getMeasuredHeight();
        }
        // Pushes the settings above to the window; update only has an effect while the window is
        // showing.
        popupWindow.update();

        return popupWindow;
    }

    /**
     * Dismisses the window from the latest build; before build it does nothing.
     */
    public  void  dismissPopup(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    /**
     * Each setter writes straight into the one CustomPopupWindow made in the constructor and
     * returns the builder; no window exists until build.
     */
    public static class Builder {
        private CustomPopupWindow popup;

        public Builder(Context context) {
            popup = new CustomPopupWindow(context);
        }

        public Builder setSize(int width, int height) {
            popup.mWidth = width;
            popup.mHeight = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            popup.focusable = focusable;
            return this;
        }

        /**
         * Content layout and content view exclude each other: whichever setter runs last wins and
         * resets the other.
         */
        public Builder setContentLayoutRes(int contentLayoutRes) {
            popup.contentLayoutRes = contentLayoutRes;
            popup.mContentView = null;
            return this;
        }

        public Builder setContentView(View view) {
            popup.mContentView = view;
            popup.contentLayoutRes = -1;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            popup.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            popup.animationStyle = animationStyle;
            return this;
        }

        public Builder setClippingEnabled(boolean enabled) {
            popup.clippingEnabled = enabled;
            return this;
        }

        public Builder setIgnoreCheekPress(boolean ignoreCheekPress) {
            popup.ignoreCheekPress = ignoreCheekPress;
            return this;
        }

        public Builder setInputMethodMode(int mode) {
            popup.inputMethodMode = mode;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            popup.dismissListener = onDismissListener;
            return this;
        }

        public Builder setSoftInputMode(int softInputMode) {
            popup.softInputMode = softInputMode;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            popup.touchable = touchable;
            return this;
        }

        public Builder setOnTouchListener(View.OnTouchListener touchListener) {
            popup.touchInterceptor = touchListener;
            return this;
        }

        /**
         * Returns the same instance every time. A second build makes a new window, and the show
         * and dismiss methods then reach only that one.
         */
        public CustomPopupWindow build() {
            popup.createPopupWindow();
            return popup;
        }

    }

}
