/*
 * Shows a full-window share sheet over an Activity and reports the user's choice as a string
 * through a DataCallback. show stores the context, a type string and the callback in fields.
 * showPopup then inflates the layout, hides entries that do not apply, starts the entry animations
 * and binds each entry to a listener class built from this object. Every on...Click method passes
 * a fixed SHARE_TYPE_ string to onSuccess when a callback is set, then dismisses the window; the
 * mask only dismisses. getInstance hands out one shared instance, so the latest show replaces
 * earlier state.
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

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.helper.ScreenUtil;

public class SharePopup {
    /**
     * Must be an Activity, since showPopup casts it to reach a LayoutInflater.
     */
    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * Static, so it holds the view of the most recent popup.
     */
    private static View popupView;
    private static SharePopup instance = null;

    private LinearLayout shareLayout = null;
    private LinearLayout maskLayout = null;

    private DataCallback callback;
    /**
     * Must not be null when showPopup runs, because it is compared with equals; "author" hides the
     * dislike and complaint entries.
     */
    private String shareType;

    public static SharePopup getInstance() {
        if (instance == null) {
            instance = new SharePopup();
        }

        return instance;
    }

    /**
     * A null ctx skips showPopup's body, so nothing is shown and no callback fires.
     */
    public void show(Context ctx, String type, DataCallback dataCallback) {
        mContext = ctx;
        callback = dataCallback;
        shareType = type;

        showPopup();
    }

    private void showPopup() {
        if (mContext != null) {
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            popupView = layoutInflater.inflate(R.layout.share_dialog_pop_view, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(android.support.v4.content.ContextCompat.getDrawable(mContext, R.color.transparent));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // The parent layout's bottom margin is set to the height from
            // ScreenUtil.getScreenSize, for example 1920 if it returns 1080×1920.
            Point screenSize = ScreenUtil.getScreenSize(mContext);
            RelativeLayout relativeLayout = popupView.findViewById(R.id.rl_parent);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)relativeLayout.getLayoutParams();
            lp.bottomMargin = screenSize.y;
            relativeLayout.setLayoutParams(lp);

            maskLayout = popupView.findViewById(R.id.ll_mask);
            shareLayout = popupView.findViewById(R.id.ll_share);
            // For the author type, the dislike and complaint rows are removed from layout with
            // GONE; any other type keeps both.
            if (shareType.equals("author")) {
                popupView.findViewById(R.id.ll_dislike).setVisibility(View.GONE);
                popupView.findViewById(R.id.ll_complaint).setVisibility(View.GONE);
            }

            // These three entries are hidden whatever the type, yet their listeners are still
            // attached below.
            popupView.findViewById(R.id.ll_qq).setVisibility(View.GONE);
            popupView.findViewById(R.id.ll_weibo).setVisibility(View.GONE);
            popupView.findViewById(R.id.ll_zone).setVisibility(View.GONE);

            // The panel runs popup_in and the mask runs alpha_anim_in, both started before the
            // window appears.
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.popup_in);
            shareLayout.startAnimation(anim);

            anim = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim_in);
            maskLayout.startAnimation(anim);
            maskLayout.setOnClickListener(ShareMaskClickListener.create(this));

            popupView.findViewById(R.id.tv_sure).setOnClickListener(ShareSureClickListener.create(this));
            popupView.findViewById(R.id.ll_wechat).setOnClickListener(ShareWechatClickListener.create(this));
            popupView.findViewById(R.id.ll_friend).setOnClickListener(ShareFriendClickListener.create(this));
            popupView.findViewById(R.id.ll_qq).setOnClickListener(ShareQqClickListener.create(this));
            popupView.findViewById(R.id.ll_weibo).setOnClickListener(ShareWeiboClickListener.wrap(this));
            popupView.findViewById(R.id.ll_zone).setOnClickListener(ShareZoneClickListener.wrap(this));
            popupView.findViewById(R.id.ll_copy).setOnClickListener(ShareCopyClickListener.wrap(this));
            popupView.findViewById(R.id.ll_sys_share).setOnClickListener(ShareSystemClickListener.wrap(this));
            popupView.findViewById(R.id.ll_complaint).setOnClickListener(ShareComplaintClickListener.create(this));
            popupView.findViewById(R.id.ll_dislike).setOnClickListener(ShareDislikeClickListener.create(this));

            // Shown last, after every listener is attached.
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
    }

    final void dismissOnMaskClick(View v) {
        popupWindow.dismiss();
    }

    final void dismiss(View v) {
        popupWindow.dismiss();
    }

    /**
     * The callback runs before dismiss, so it is handled while the sheet is still on screen; with
     * a null callback the tap only closes it.
     */
    final void onWechatClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_WECHAT");
        }

        popupWindow.dismiss();
    }

    final void onFriendClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_FRIEND");
        }

        popupWindow.dismiss();
    }

    final void onQqClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_QQ");
        }

        popupWindow.dismiss();
    }

    final void onWeiboClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_WEIBO");
        }

        popupWindow.dismiss();
    }

    final void onZoneClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_ZONE");
        }

        popupWindow.dismiss();
    }

    final void onCopyClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_COPY");
        }

        popupWindow.dismiss();
    }

    final void onSystemShareClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_SYSTEM");
        }

        popupWindow.dismiss();
    }

    /**
     * Unlike DislikePopup, complaint and dislike are reported here through onSuccess, each with
     * its own SHARE_TYPE_ string.
     */
    final void onComplaintClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_COMPLAIN");
        }

        popupWindow.dismiss();
    }

    final void onDislikeClick(View v) {
        if (callback != null) {
            callback.onSuccess("SHARE_TYPE_DISLIKE");
        }

        popupWindow.dismiss();
    }

    /**
     * Plays popup_out on the panel and alpha_anim_out on the mask, then closes the window. It
     * relies on showPopup having set shareLayout, maskLayout and mContext.
     */
    private void dismissWithAnimation(){
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.popup_out);
        shareLayout.startAnimation(anim);
        anim = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim_out);
        maskLayout.startAnimation(anim);
        // The listener goes on the mask animation only, so the window closes when the fade-out
        // ends, whatever the length of the panel's animation.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
