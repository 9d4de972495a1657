/*
 * Fills a demo list from DataGenerator.createItems(100) with layout_animation rows. Every row
 * shows the same fixed text whatever its Status item holds.
 */
package com.ralnoro.nhd.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.DataGenerator;
import com.ralnoro.nhd.data.bean.Status;

public class TestAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Status item) {
        bindStatus(helper,item);
    }

    /**
     * The data is created in the constructor, so each new adapter starts with a fresh list from
     * createItems(100).
     */
    public TestAdapter() {
        super(R.layout.layout_animation, DataGenerator.createItems(100));
    }

    protected void bindStatus(BaseViewHolder helper, Status status) {

        helper.setText(R.id.tv_test,"Hoteis in Rio de Janeiro");

    }
}
