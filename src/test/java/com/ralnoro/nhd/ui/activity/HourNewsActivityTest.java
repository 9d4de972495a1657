package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.ui.adapter.HourNewsAdapter;
import com.ralnoro.nhd.ui.adapter.item.HourNewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 24小时热文 from index/app/msgBox, one header per day (今天/昨天) above that day's items. */
@RunWith(RobolectricTestRunner.class)
public class HourNewsActivityTest {

    static {
        Host.server();
    }

    @Test
    public void theLast24HoursAreGroupedUnderDayHeadersAndARowOpensItsArticle() {
        HourNewsActivity activity = Robolectric.buildActivity(HourNewsActivity.class).setup().get();
        Host.settle(3000);
        // Header rows and news rows share one list in display order.
        List<HourNewsItem> rows = ((HourNewsAdapter) activity.recyclerView.getAdapter()).getData();
        List<String> headers = new ArrayList<>();
        String day = null;
        int news = 0;
        for (HourNewsItem row : rows) {
            if (row.getItemType() == HourNewsItem.TYPE_TEXT) {
                // Each header sets the day for the news rows that follow it.
                day = row.text;
                headers.add(day);
            } else {
                // News times are in seconds and are scaled to milliseconds. Each item's day label
                // must match the header above it.
                assertEquals(row.news.title, CommonUtils.formatDayLabel(row.news.time * 1000L), day);
                news++;
            }
        }
        // Counts only news rows, not headers.
        assertEquals(11, news); // the seed's items of the last 24 hours
        // Row 0 is a header, so row 1 is the first news item and must share its day.
        assertEquals(CommonUtils.formatDayLabel(rows.get(1).news.time * 1000L), headers.get(0));
        assertEquals(headers.size(), headers.stream().distinct().count());
        // Each day appears once, and a 24-hour window spans at most two days.
        assertTrue(headers.size() <= 2);

        RecyclerView list = activity.recyclerView;
        assertEquals(headers.get(0), ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("新一代手机芯片发布，能效提升三成", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // A header tap opens nothing.
        list.getChildAt(0).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        list.getChildAt(1).performClick();
        android.content.Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The article is opened by its id, not its position.
        assertEquals("1001", detail.getStringExtra("NEWS_ID_KEY"));
    }
}
