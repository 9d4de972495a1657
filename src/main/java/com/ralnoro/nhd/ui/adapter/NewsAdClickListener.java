/*
 * Click handler bound to a single AD: every click passes that ad and the clicked view to
 * NewsListAdapter.openRandomClickUrl; of and create each build a new instance.
 */
package com.ralnoro.nhd.ui.adapter;

import android.view.View;

import com.ralnoro.nhd.data.bean.AD;

final class NewsAdClickListener implements View.OnClickListener {
    private final AD ad;

    private NewsAdClickListener(AD ad) {
        this.ad = ad;
    }

    private static View.OnClickListener create(AD ad) {
        return new NewsAdClickListener(ad);
    }

    public static View.OnClickListener of(AD ad) {
        return new NewsAdClickListener(ad);
    }

    @Override public void onClick(View v) {
        NewsListAdapter.openRandomClickUrl(ad, v);
    }
}
