/*
 * Displays a full-window red-packet popup over an Activity: the mask fades in while the content
 * panel plays two 200 ms animations together. show stores the context and callback in fields, then
 * showPopup inflates the layout, wires each tap area to a small listener class that calls back
 * into this object, and shows the window. Tapping the content reports "success" through the
 * callback's onSuccess and closes the window. The mask and the close image only close it.
 */
package com.ralnoro.nhd.ui.widget;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;

/**
 * Lazily created singleton. Every show() dismisses a window still showing and builds a new
 * PopupWindow, and its buttons always refer to this shared instance's current fields.
 */
public class RedPacketPopup {
    /**
     * Must be an Activity, because showPopup casts it to get a LayoutInflater; a null context
     * makes show do nothing.
     */
    private Context mContext;
    private PopupWindow popupWindow;
    private static View popupView;
    private static RedPacketPopup instance = null;

    private LinearLayout contentLayout = null;
    private LinearLayout maskLayout = null;
    private ImageView closeButton = null;

    /**
     * May be null; its one use checks it first.
     */
    private DataCallback callback;

    public static RedPacketPopup getInstance() {
        if (instance == null) {
            instance = new RedPacketPopup();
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
            // The earlier window has to be dismissed here, before popupWindow is overwritten
            // below, or this object would lose its last reference to it.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            popupView = layoutInflater.inflate(R.layout.redpacket_dialog_pop_view, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setClippingEnabled(false);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            // A transparent background, so only the layout's own mask and panel are drawn.
            popupWindow.setBackgroundDrawable(android.support.v4.content.ContextCompat.getDrawable(mContext, R.color.transparent));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            maskLayout = popupView.findViewById(R.id.ll_mask);
            contentLayout = popupView.findViewById(R.id.ll_content);
            closeButton = popupView.findViewById(R.id.small_close);

            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.alpha_anim_in);
            maskLayout.startAnimation(anim);
            maskLayout.setOnClickListener(RedPacketMaskClickListener.create(this));
            closeButton.setOnClickListener(RedPacketCloseClickListener.create(this));

            // The overshoot interpolator runs the panel's entry animation past its end value and
            // back, while the zoom decelerates into place; both last 200 ms.
            anim = AnimationUtils.loadAnimation(mContext, R.anim.show_red_packet_anim);
            anim.setInterpolator(new OvershootInterpolator());
            anim.setDuration(200);

            Animation zoomAnim = AnimationUtils.loadAnimation(mContext, R.anim.show_red_packet_zoom_anim);
            zoomAnim.setInterpolator(new DecelerateInterpolator());
            zoomAnim.setDuration(200);

            // false keeps the interpolators set on each animation above.
            AnimationSet set = new AnimationSet(false);
            set.addAnimation(anim);
            set.addAnimation(zoomAnim);

            contentLayout.startAnimation(set);
            contentLayout.setOnClickListener(RedPacketContentClickListener.create(this));
            // Gravity.BOTTOM with zero offsets places the full-window popup against the bottom
            // edge.
            popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
    }

    final void dismissOnMaskClick(View v) {
        popupWindow.dismiss();
    }

    final void dismissOnCloseClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * The callback fires before dismiss, so it runs while the popup is still on screen.
     */
    final void onContentClick(View v) {
        if(callback != null) {
            callback.onSuccess("success");
        }

        popupWindow.dismiss();
    }
}
