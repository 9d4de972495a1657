/*
 * Adapts the banner library's click callback to a static MinePageAdapter method; the list
 * reference is stored as given, so later changes to that list are seen by clicks.
 */
package com.ralnoro.nhd.ui.adapter;

import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Keeps the list and hands it, with each position received, to MinePageAdapter.openLoopPic.
 */
final class LoopPicClickListener implements OnBannerListener {
    private final List list;

    private LoopPicClickListener(List list) {
        this.list = list;
    }
    private static OnBannerListener create(List list) {
        return new LoopPicClickListener(list);
    }

    public static OnBannerListener of(List list) {
        return new LoopPicClickListener(list);
    }

    @Override
    public void OnBannerClick(int position) {
        MinePageAdapter.openLoopPic(list, position);
    }
}
