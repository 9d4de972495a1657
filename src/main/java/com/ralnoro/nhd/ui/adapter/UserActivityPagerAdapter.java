/*
 * Supplies one ViewPager page per UserActivity, each showing that entry's pic image through
 * ImageLoader; a tap on the image reports the page position to the DataCallback set by
 * setItemClickListener.
 */
package com.ralnoro.nhd.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.data.bean.UserActivity;

import java.util.List;

public class UserActivityPagerAdapter extends PagerAdapter {

    /**
     * Kept by reference; getData returns the same list and a null list yields zero pages.
     */
    private List<UserActivity> mData;
    private Context mContext;
    private DataCallback itemClickListener;

    public UserActivityPagerAdapter(Context mContext, List<UserActivity> activities) {
        this.mContext = mContext;
        this.mData = activities;
    }

    public void setItemClickListener(DataCallback listener) {
        this.itemClickListener = listener;
    }

    public List<UserActivity> getData() {
        return mData;
    }


    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, which instantiateItem returns and destroyItem
        // removes.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // A fresh layout is inflated for every position; views removed in destroyItem are not
        // reused.
        View view = View.inflate(mContext, R.layout.activity_page_type, null);

        ImageView ivDisplay = view.findViewById(R.id.iv_pager_type1_display);
        ImageLoader.loadImage(mContext, mData.get(position).pic, ivDisplay);

        ivDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps arriving before a listener is set are ignored.
                if (null != itemClickListener) {
                    itemClickListener.onSuccess(position);
                }
            }
        });
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
