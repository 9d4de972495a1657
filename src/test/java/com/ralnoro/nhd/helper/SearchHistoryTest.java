package com.ralnoro.nhd.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.nhd.data.bean.Channel;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Before
    public void empty() {
        SearchHistory.clearSearchHistory();
    }

    @Test
    public void keepsTenNewestFirstWithoutCaseDuplicates() {
        for (int i = 1; i <= 12; i++) {
            SearchHistory.addSearchHistory("k" + i);
        }
        assertEquals(Arrays.asList("k12", "k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3"),
                SearchHistory.loadSearchHistory());
        SearchHistory.addSearchHistory("K5");
        SearchHistory.addSearchHistory("");
        assertEquals(10, SearchHistory.loadSearchHistory().size());
        assertEquals("k5", SearchHistory.loadSearchHistory().get(7));
    }

    @Test
    public void deletesOneOrAll() {
        SearchHistory.addSearchHistory("a");
        SearchHistory.addSearchHistory("b");
        SearchHistory.addSearchHistory("c");
        SearchHistory.removeSearchHistory(1);
        SearchHistory.removeSearchHistory(5);
        assertEquals(Arrays.asList("c", "a"), SearchHistory.loadSearchHistory());
        SearchHistory.clearSearchHistory();
        assertNull(SearchHistory.loadSearchHistory());
    }

    @Test
    public void aJsonListHoldsTheGivenClass() {
        Channel channel = JsonUtils.fromJsonList("[{\"id\":3,\"name\":\"体育\"}]", Channel.class).get(0);
        assertEquals("体育", channel.name);
    }
}
