package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.ChannelManager;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The news tab's 频道 opens the channel manager; a tap moves a channel across; leaving saves and reloads the tabs. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerActivityTest {

    static {
        // Runs once when the class loads, before any test.
        Host.server();
    }

    /**
     * Every child must be a TextView, or the cast throws.
     */
    private static List<String> names(ViewGroup group) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            names.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void aTapMovesAChannelAndLeavingSavesItAndReloadsTheNewsTabs() {
        // Empties both the stored channel string and the in-memory cache, so the tabs come from
        // the server, not an earlier test.
        AppApplication.getSpUtils().put("VIDEOSCHANNEL_CACHE_KEY", "");
        ChannelManager.getInstance().clearChannelCache();
        Host.bindServices();
        Host.register("13600000501", "chan123abc");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(3000);
        main.findViewById(R.id.ll_change_channel).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ChannelManagerActivity> controller = Robolectric.buildActivity(ChannelManagerActivity.class, open).setup();
        Host.settle(2000);
        LinearLayout mine = controller.get().findViewById(R.id.ll_my_channel);
        LinearLayout more = controller.get().findViewById(R.id.ll_more_channel);
        assertEquals(List.of("推荐", "热点", "科技", "体育", "娱乐"), names(mine));
        assertEquals(List.of(), names(more));

        // Taps go from the higher index down, so removing 科技 does not shift 热点 away from index 1.
        mine.getChildAt(2).performClick();  // 科技 out
        mine.getChildAt(1).performClick();  // 热点 out
        mine.getChildAt(0).performClick();  // 推荐 stays
        // "more" now holds 科技 then 热点, so index 1 is 热点.
        more.getChildAt(1).performClick();  // 热点 back, at the end
        assertEquals(List.of("推荐", "体育", "娱乐", "热点"), names(mine));
        assertEquals(List.of("科技"), names(more));

        // Destroying the manager is what saves the order; the settle lets the save and the tab
        // reload finish.
        controller.pause().stop().destroy();
        Host.settle(3000);
        ViewGroup tabs = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.ralnoro.nhd.ui.fragment.NewsTabsFragment) {
                // The indicator's first child holds one view per tab.
                tabs = (ViewGroup) ((ViewGroup) f.getView().findViewById(R.id.tl_indicator_channel)).getChildAt(0);
            }
        }
        assertEquals(List.of("推荐", "体育", "娱乐", "热点"), names(tabs));
        String onServer = Host.call(callback -> ApiClient.getInstance().getChannelList(callback));
        assertTrue(onServer, CommonUtils.isSuccess(onServer));
        assertTrue(onServer, onServer.contains("热点") && !onServer.contains("科技"));
        // Ends the registered session so it does not carry into other tests.
        Host.logout();
    }
}
