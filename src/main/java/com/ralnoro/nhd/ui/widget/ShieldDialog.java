/*
 * Shows a bottom sheet of four checkboxes for choosing shield reasons and reports the choice to a
 * DataCallback. getInstance gives one shared dialog. Each show stores the context, type and
 * callback, then initView inflates a new view and PopupWindow, wires the listeners and displays
 * it. Confirm reports the checked boxes as a comma-separated list of 1-based positions and
 * dismisses. A tap on the mask dismisses with no report.
 */
package com.ralnoro.nhd.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.helper.ScreenUtil;

public class ShieldDialog {
    //提示框弹出框的实例
    private static ShieldDialog instance = null;
    //PopupWindow
    private PopupWindow popupWindow;
    //显示提示引导界面
    private static View popView;

    private LinearLayout contentLayout = null;
    //遮罩层
    private LinearLayout maskLayout = null;

    private Context mContext;

    private DataCallback listener;

    private String type;

    private CheckBox[] checkBoxes = new CheckBox[4];

    /**
     * Lazily creates one shared dialog; each show replaces its context, type, callback, window and
     * checkboxes.
     */
    public static ShieldDialog getInstance() {
        if (ShieldDialog.instance == null) {
            ShieldDialog.instance = new ShieldDialog();
        }
        return ShieldDialog.instance;
    }

    /**
     * 显示弹出框
     */
    public void show(Context context, String type, DataCallback listener) {
        mContext = context;
        this.listener = listener;
        this.type = type;
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Skipped when the context is null. Otherwise the context must be an Activity, and type
        // must be non-null for the equals checks.
        if (mContext != null) {
            LayoutInflater inflate = ((Activity)mContext).getLayoutInflater();
            popView = inflate.inflate(R.layout.shield_dialog_pop_view, null);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(true);// 设置焦点
            popupWindow.setTouchable(true);// 设置是否可点击
            popupWindow.setOutsideTouchable(false);// 设置是否非范围取消
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.color.transparent));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // For "newsList" and "news" the video blur checkbox is hidden. It still holds slot 3
            // of checkBoxes and still counts in onConfirmClick if checked.
            if (type.equals("newsList") || type.equals("news")) {
                popView.findViewById(R.id.cb_video_blur).setVisibility(View.GONE);
            }
            //设置显示的位置位于手机底部
            Point screenSize = ScreenUtil.getScreenSize(mContext);
            RelativeLayout rl_parent = popView.findViewById(R.id.rl_parent);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_parent.getLayoutParams();
            layoutParams.bottomMargin = screenSize.y;
            rl_parent.setLayoutParams(layoutParams);

            maskLayout = popView.findViewById(R.id.ll_mask);
            contentLayout = popView.findViewById(R.id.ll_content);

            // The content and the mask run separate entry animations.
            Animation showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.popup_in);
            contentLayout.startAnimation(showAnimation);

            Animation maskAnimation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim_in);
            maskLayout.startAnimation(maskAnimation);

            //点击遮罩层隐藏PopupWindow
            maskLayout.setOnClickListener(ShieldMaskClickListener.wrap(this));

            CheckBox cb_readed = popView.findViewById(R.id.cb_readed);
            CheckBox cb_dis_author = popView.findViewById(R.id.cb_dis_author);
            CheckBox cb_dis_kind = popView.findViewById(R.id.cb_dis_kind);
            CheckBox cb_video_blur = popView.findViewById(R.id.cb_video_blur);

            TextView tv_sure = popView.findViewById(R.id.tv_sure);

            // The array order fixes the reported codes: indexes 0 to 3 become 1 to 4 in
            // onConfirmClick, so reordering these lines changes what callers receive.
            checkBoxes[0] = cb_readed;
            checkBoxes[1] = cb_dis_author;
            checkBoxes[2] = cb_dis_kind;
            checkBoxes[3] = cb_video_blur;

            tv_sure.setOnClickListener(ShieldConfirmClickListener.wrap(this));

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
        // Without a callback no reasons are built and the window just closes.
        if (listener != null) {
            String reasons = "";
            // Joins the checked positions with commas and no trailing comma. Boxes 1 and 3 checked
            // give "1,3", and none checked gives an empty string.
            for (int i = 0; i < checkBoxes.length; i ++) {
                CheckBox checkBox = checkBoxes[i];
                if (checkBox.isChecked()) {
                    if (!TextUtils.isEmpty(reasons)) {
                        reasons += ",";
                    }
                    reasons += String.valueOf(i + 1);
                }
            }
            listener.onSuccess(reasons);
        }
        popupWindow.dismiss();
    }
}
