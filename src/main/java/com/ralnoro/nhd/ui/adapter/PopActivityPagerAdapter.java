/*
 * Builds pop-up pager pages: each page is a background image sized from its PopActivity,
 * optionally overlaid with a separate click target and a close button placed around that
 * background. Sizes arrive as "width,height" strings in dp and positions as codes such as "o_rt",
 * both parsed here, while Glide loads the images asynchronously. Taps on the background or click
 * target report the page position to the item listener, and close taps report true to the close
 * listener.
 */
package com.ralnoro.nhd.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.callback.ResultListener;
import com.ralnoro.nhd.data.bean.PopActivity;

import java.util.List;

public class PopActivityPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied; getData returns this same list, and a null list gives an
     * empty pager.
     */
    private List<PopActivity> activities;
    private Context mContext;
    private DataCallback itemClickListener;
    private ResultListener closeListener;

    public PopActivityPagerAdapter(Context mContext, List<PopActivity> activities) {
        this.mContext = mContext;
        this.activities = activities;
    }

    @Override
    public int getCount() {
        return activities == null ? 0 : activities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view itself as the key object, so identity
        // comparison is enough.
        return view == object;
    }

    public void setItemClickListener(DataCallback listener) {
        this.itemClickListener = listener;
    }

    public void setCloseListener(ResultListener closeListener) {
        this.closeListener = closeListener;
    }

    public List<PopActivity> getData() {
        return activities;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PopActivity pa = activities.get(position);
        View view = View.inflate(mContext, R.layout.main_page_type, null);
        RelativeLayout pagerRl = view.findViewById(R.id.ll_main_act_pager);
        TextView mainBg = view.findViewById(R.id.iv_main_bg);
        ViewGroup.LayoutParams mainBgParams = mainBg.getLayoutParams();
        // bg_size is "width,height" in dp, e.g. "300,400" gives a 300 dp by 400 dp box converted
        // to pixels; the params object is changed in place before the page is added to the
        // container.
        mainBgParams.width = SizeUtils.dp2px(parseDimension(pa.bg_size, 0));
        mainBgParams.height = SizeUtils.dp2px(parseDimension(pa.bg_size, 1));
        // The background is applied when Glide delivers the drawable, so the page first shows an
        // empty box at its final size.
        Glide.with(mContext).asDrawable().load(pa.bg_img).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
                mainBg.setBackground(resource);
            }
        });

        // With no click_size the whole background is the tap target; otherwise addActivityView
        // adds a dedicated click view and the background gets no handler. This handler has no null
        // check, so the item listener must be set first.
        if (TextUtils.isEmpty(pa.click_size)) {
            mainBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onSuccess(position);
                }
            });
        }
        addActivityView(pa, pagerRl, position);
        addCloseButton(pa, pagerRl);
        container.addView(view);
        return view;
    }

    private void addActivityView(PopActivity pa, RelativeLayout pagerRl, final int position) {
        if (!TextUtils.isEmpty(pa.click_size)) {
            final TextView clickView = new TextView(mContext);
            RelativeLayout.LayoutParams clickViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The click target is positioned from close_pos, the same code string the close button
            // uses.
            String[] posSplits = pa.close_pos.split("_");
            // The fixed margin of 50 is passed as raw pixels, unlike the 10 dp close margin.
            applyPosition(pa.click_size, clickViewParams, posSplits, 50, clickView, "click");
            Glide.with(mContext).asDrawable().load(pa.click_img).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
                    clickView.setBackground(resource);
                }
            });
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != itemClickListener) {
                        itemClickListener.onSuccess(position);
                    }
                }
            });
            pagerRl.addView(clickView);
        }
    }

    private void applyPosition(String sizeStr, RelativeLayout.LayoutParams layoutParams, String[] posSplits, int margin, TextView view, String type) {

        // A single-part code is used whole and a two-part one uses its second part: "rt" and
        // "o_rt" both give "rt".
        String posCode = posSplits.length == 1 ? posSplits[0] : posSplits[1];
        // An unrecognised code adds no rules or margins, leaving the view at the RelativeLayout
        // default top-left position with only its size applied.
        switch (posCode) {
            case "lt":
                setRuleAndMargins(layoutParams, RelativeLayout.ALIGN_LEFT, RelativeLayout.ABOVE, 0, 0, 0, margin);
                break;
            case "lc":
                setRuleAndMargins(layoutParams, RelativeLayout.LEFT_OF, RelativeLayout.CENTER_VERTICAL, 0, 0, margin, 0);
                break;
            case "lb":
                setRuleAndMargins(layoutParams, RelativeLayout.ALIGN_LEFT, RelativeLayout.BELOW, 0, margin, 0, 0);
                break;
            case "tc":
                setRuleAndMargins(layoutParams, RelativeLayout.ABOVE, RelativeLayout.CENTER_HORIZONTAL, 0, 0, 0, margin);
                break;
            case "cc":
                setRuleAndMargins(layoutParams, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.CENTER_VERTICAL, 0, 0, 0, 0);
                break;
            case "bc":
                // Bottom centre differs by role: a close view sits below the background with a top
                // margin, while a click view aligns with its bottom edge and is lifted by a bottom
                // margin.
                if (type.equals("close")) {
                    setRuleAndMargins(layoutParams, RelativeLayout.BELOW, RelativeLayout.CENTER_HORIZONTAL, 0, margin, 0, 0);
                } else {
                    setRuleAndMargins(layoutParams, RelativeLayout.ALIGN_BOTTOM, RelativeLayout.CENTER_HORIZONTAL, 0, 0, 0, margin);
                }
                break;
            case "rt":
                setRuleAndMargins(layoutParams, RelativeLayout.ABOVE, RelativeLayout.ALIGN_RIGHT, 0, 0, 0, margin);
                break;
            case "rc":
                setRuleAndMargins(layoutParams, RelativeLayout.RIGHT_OF, RelativeLayout.CENTER_VERTICAL, margin, 0, 0, 0);
                break;
            case "rb":
                setRuleAndMargins(layoutParams, RelativeLayout.ALIGN_RIGHT, RelativeLayout.BELOW, 0, margin, 0, 0);
                break;

        }

        // The params are installed first so that getLayoutParams below returns this same object;
        // width and height then replace WRAP_CONTENT with the dp size from sizeStr.
        view.setLayoutParams(layoutParams);
        float width = parseDimension(sizeStr, 0);

        float height = parseDimension(sizeStr, 1);
        ViewGroup.LayoutParams sizeParams = view.getLayoutParams();
        sizeParams.width = SizeUtils.dp2px(width);
        sizeParams.height = SizeUtils.dp2px(height);
        view.setLayoutParams(sizeParams);
    }

    private void addCloseButton(PopActivity pa, RelativeLayout pagerRl) {
        if (!TextUtils.isEmpty(pa.close_size)) {
            final TextView closeView = new TextView(mContext);
            closeView.setWidth(parseDimension(pa.close_size, 0));
            closeView.setHeight(parseDimension(pa.close_size, 1));
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            String[] posSplits = pa.close_pos.split("_");
            int margin = 0;
            // Only the "o" prefix adds a 10 dp gap from the background, e.g. "o_rt" gets a 10 dp
            // bottom margin above the top-right, while "rt" alone gets none.
            if (posSplits[0].equals("o")) {
                margin = SizeUtils.dp2px(10);
            }

            applyPosition(pa.close_size, closeParams, posSplits, margin, closeView, "close");

            Glide.with(mContext).asDrawable().load(pa.close_img).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(final Drawable resource, final Transition<? super Drawable> transition) {
                    closeView.setBackground(resource);
                }
            });

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports true on every tap with no null check, so setCloseListener must be
                    // called before a close button can be tapped.
                    closeListener.onResult(true);
                }
            });
            pagerRl.addView(closeView);
        }
    }

    private void setRuleAndMargins(RelativeLayout.LayoutParams layoutParams, int verb, int anchor, int marginLeft, int marginTop, int
            marginRight, int marginBottom) {
        // Both rules name iv_main_bg as their subject, so each overlay is placed relative to the
        // background box rather than to other overlays.
        layoutParams.addRule(verb, R.id.iv_main_bg);
        layoutParams.addRule(anchor, R.id.iv_main_bg);
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
    }

    private int parseDimension(String sizeStr, int index) {
        // Reads one integer from a "width,height" string, index 0 for width and 1 for height; a
        // value with spaces such as "300, 400" or a missing part throws rather than falling back.
        return Integer.parseInt(sizeStr.split(",")[index]);
    }
}
