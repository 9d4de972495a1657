package com.ralnoro.nhd.ui.adapter;

import com.youth.banner.a.b_2;

import java.util.List;

/**
 * Keeps the list and hands it, with each position received, to MinePageAdapter.trackLoopPicClick.
 */
final   class   LoopPicUtils     implements b_2 {
    private final List list;

    private LoopPicUtils(List list) {
        this.list = list;
    }
    private static b_2 create(List list) {
        return new LoopPicUtils(list);
    }

    public static b_2 of(List list) {
        return new LoopPicUtils(list);
    }

    @Override
    public void nd(int position) {
        MinePageAdapter.trackLoopPicClick(list, position);
    }
}
