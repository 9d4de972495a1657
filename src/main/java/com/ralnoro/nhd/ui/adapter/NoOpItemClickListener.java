package com.ralnoro.nhd.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * It holds no state, so one shared instance serves every adapter. Each click does nothing.
 */
final class NoOpItemClickListener implements BaseQuickAdapter.OnItemClickListener {



    /**
     * Created once at class load; with no fields, one instance can serve every adapter.
     */
    private static final NoOpItemClickListener INSTANCE = new NoOpItemClickListener();
    private NoOpItemClickListener() {

    }
    /**
     * Always returns that same object.
     */
    public static BaseQuickAdapter.OnItemClickListener getInstance() {
        return INSTANCE;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // no operation, like the empty item listener VideoDetailAdapter sets on its reply lists
    }
}
