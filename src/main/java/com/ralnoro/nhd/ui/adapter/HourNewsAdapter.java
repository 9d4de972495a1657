/*
 * Builds the flash-news timeline from HourNewsItem entries of two kinds: heading rows that show
 * text, and news rows that show a clock time and a headline. The constructor ties each kind to its
 * layout. bindItem then routes each holder by its view type to the matching binder.
 */
package com.ralnoro.nhd.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.adapter.item.HourNewsItem;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 快讯适配器
 */
public class HourNewsAdapter extends BaseMultiItemQuickAdapter {


    public HourNewsAdapter(List data) {
        super(data);
        addItemType(HourNewsItem.TYPE_TEXT, R.layout.hour_news_title_item);
        addItemType(HourNewsItem.TYPE_NEWS, R.layout.hour_news_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (HourNewsItem) item);
    }

    protected void bindItem(BaseViewHolder helper,HourNewsItem item){

        switch (helper.getItemViewType()) {
            case HourNewsItem.TYPE_TEXT:
                bindTitle(helper,item);
                break;
            case HourNewsItem.TYPE_NEWS:
                bindDetail(helper,item);
                break;
        }
    }

    private void bindDetail(BaseViewHolder helper,HourNewsItem item) {
        // time holds seconds, and the 1000L literal makes the product a long, so second counts
        // above about 2,147,483 do not overflow when item.news.time is an int. "HH:mm" uses the
        // default time zone, so a value of 3600 shows 01:00 in UTC.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.news.time * 1000L, new SimpleDateFormat("HH:mm")));
        helper.setText(R.id.tv_content, item.news.title);
    }

    private void bindTitle(BaseViewHolder helper,HourNewsItem item) {
        // Heading rows read only item.text and ignore item.news.
        helper.setText(R.id.tv_title, item.text);
    }
}
