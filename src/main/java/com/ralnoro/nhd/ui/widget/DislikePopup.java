/*
 * Shows a full-window sheet over an Activity for disliking or complaining about an item and for
 * picking one of three font sizes. show stores the context and a DataCallback in fields, then
 * showPopup inflates the layout, starts the entry animations, selects the tab for the stored font
 * setting and binds each area to a listener that calls back into this object. Complaint and
 * dislike report "complaint" or "dislike" through onFailure and close the window. Each tab change
 * reports the new size through onFailure at once, and the confirm button reports it through
 * onSuccess and closes. getInstance hands out one shared instance.
 */
package com.ralnoro.nhd.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.helper.ScreenUtil;
import com.ralnoro.nhd.ui.AppApplication;

public class DislikePopup {
    /**
     * Must be an Activity, since showPopup casts it to get a LayoutInflater; a null context makes
     * show do nothing.
     */
    private Context mContext;
    private PopupWindow popupWindow;
    private static View popupView;
    private static DislikePopup instance = null;

    private LinearLayout contentLayout = null;
    private LinearLayout maskLayout = null;

    /**
     * Tab labels by index: 0, 1 and 2 map to "normal", "middle" and "large" in onFontSizeChanged
     * and getFontSizeIndex.
     */
    private String[] fontSizeLabels = new String[]{
            "小",
            "中",
            "大",
    };

    /**
     * Kept on the shared instance across shows and not reloaded from the stored setting by show.
     * It changes only in onFontSizeChanged, so confirming without a tab change reports the last
     * size picked, or "normal" at first.
     */
    private String fontSize = "normal";
    private DataCallback callback;

    public static DislikePopup getInstance() {
        if (instance == null) {
            instance = new DislikePopup();
        }

        return instance;
    }

    public void show(Context ctx, DataCallback dataCallback) {
        mContext = ctx;
        callback = dataCallback;
        showPopup();
    }

    private void showPopup() {
        if (mContext != null) {
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            popupView = layoutInflater.inflate(R.layout.dislike_dialog_pop_view, null);
            // The window matches its parent both ways, so the mask covers the whole window.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(android.support.v4.content.ContextCompat.getDrawable(mContext, R.color.transparent));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            Point screenSize = ScreenUtil.getScreenSize(mContext);
            RelativeLayout relativeLayout = popupView.findViewById(R.id.rl_parent);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)relativeLayout.getLayoutParams();
            // The parent layout's bottom margin is set to the height from
            // ScreenUtil.getScreenSize, for example 1920 if it returns 1080×1920.
            lp.bottomMargin = screenSize.y;
            relativeLayout.setLayoutParams(lp);

            maskLayout = popupView.findViewById(R.id.ll_mask);
            contentLayout = popupView.findViewById(R.id.ll_content);

            // The panel starts popup_in and the mask alpha_anim_in before the window is shown.
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.popup_in);
            contentLayout.startAnimation(anim);

            anim = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim_in);
            maskLayout.startAnimation(anim);
            maskLayout.setOnClickListener(DislikeMaskClickListener.create(this));

            LinearLayout complaintLayout = popupView.findViewById(R.id.ll_complaint);
            LinearLayout dislikeLayout = popupView.findViewById(R.id.ll_dislike);
            SegmentTabLayout segmentTabLayout = popupView.findViewById(R.id.tl_change_font);
            TextView sureButton = popupView.findViewById(R.id.tv_sure);

            complaintLayout.setOnClickListener(DislikeComplaintClickListener.create(this));
            dislikeLayout.setOnClickListener(DislikeButtonClickListener.create(this));
            segmentTabLayout.setTabData(fontSizeLabels);
            segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    onFontSizeChanged(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            // Selects the tab of the saved size; an unknown saved value selects tab 0.
            segmentTabLayout.setCurrentTab(getFontSizeIndex());

            sureButton.setOnClickListener(DislikeSureClickListener.create(this));
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
    }

    final void dismiss(View v) {
        popupWindow.dismiss();
    }

    final void onComplaintClick(View v) {
        if(callback != null) {
            callback.onFailure("complaint");
        }

        // The callback runs first, and the window closes even when no callback is set.
        popupWindow.dismiss();
    }

    final void onDislikeClick(View v) {
        if(callback != null) {
            callback.onFailure("dislike");
        }

        popupWindow.dismiss();
    }

    final void onSureClick(View v) {
        if (callback != null) {
            callback.onSuccess(fontSize);
        }

        popupWindow.dismiss();
    }

    private void onFontSizeChanged(int pos) {
        // Positions other than 0–2 leave fontSize unchanged but still report it. For example,
        // position 2 sets "large" and sends "large" to onFailure.
        if (pos == 0) {
            fontSize = "normal";
        } else if (pos == 1) {
            fontSize = "middle";
        } else if (pos == 2) {
            fontSize = "large";
        }

        // The choice goes out through onFailure right away, before confirmation; onSureClick sends
        // it again through onSuccess.
        if(callback != null) {
            callback.onFailure(fontSize);
        }
    }

    private int getFontSizeIndex() {
        // Reads SETTING_FONT_SIZE with "normal" as the default. Matching ignores case, so "LARGE"
        // gives 2, and any other text gives 0.
        String lastFontSize = AppApplication.getSpUtils().getString("SETTING_FONT_SIZE", "normal");
        if (lastFontSize.equalsIgnoreCase("middle")) {
            return 1;
        } else if(lastFontSize.equalsIgnoreCase("large")) {
            return 2;
        }

        return 0;
    }

}
