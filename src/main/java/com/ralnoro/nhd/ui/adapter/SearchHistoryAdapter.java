/*
 * Shows search history as one list that mixes keyword rows with a clear-all row. It picks each
 * row's layout from the item type and wires one clickable view per type to the host's child-click
 * listener.
 */
package com.ralnoro.nhd.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.adapter.item.HistoryItem;

import java.util.List;

public class SearchHistoryAdapter extends BaseMultiItemQuickAdapter<HistoryItem, BaseViewHolder> {
    public SearchHistoryAdapter(List<HistoryItem> data) {
        super(data);

        addItemType(HistoryItem.TYPE_KEYWORD,R.layout.search_history_item);

        addItemType(HistoryItem.TYPE_CLEAN,R.layout.search_history_clean_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryItem item) {
        bindByType(helper,item);
    }

    protected void bindByType(BaseViewHolder helper, HistoryItem item) {
        // Any type other than the two registered ones falls to the default branch and gets no
        // binding.
        switch (item.getItemType()) {
            case HistoryItem.TYPE_KEYWORD:
                bindHistoryItem(helper,item);
                break;
            case HistoryItem.TYPE_CLEAN:
                bindCleanItem(helper,item);
                break;
            default:
                break;
        }
    }

    private void bindCleanItem(BaseViewHolder helper, HistoryItem item) {
        helper.addOnClickListener(R.id.ll_clean_all);//清空全部历史
    }

    /**
     * Keyword rows show the stored title. A tap on the delete icon reaches the host with this
     * row's position, which identifies the entry.
     */
    private void bindHistoryItem(BaseViewHolder helper, HistoryItem item) {
        helper.setText(R.id.tv_title,item.title);
        helper.addOnClickListener(R.id.iv_delete);//删除一条历史
    }

}
