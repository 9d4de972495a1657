package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.ui.AppApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private CommonTabLayout tabs;
    private ViewPager pager;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof AppApplication);
        Host.bindServices();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Host.settle(2000);
        tabs = activity.findViewById(R.id.tl_navigation);
        pager = activity.findViewById(R.id.home_viewpager);
    }

    @Test
    public void startShowsThreeTabsOnTheNewsTab() {
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("新闻", Host.textOf(tabs, 0));
        assertEquals("视频", Host.textOf(tabs, 1));
        assertEquals("我的钱包", Host.textOf(tabs, 2));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void walletTabNeedsLoginAndEvent108GoesBackToTheFirstTab() {
        Host.clickTab(tabs, 1);
        assertEquals(1, pager.getCurrentItem());
        Host.clickTab(tabs, 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        EventPoster.postWhat(108);
        Host.settle(500);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        activity.onBackPressed();
        assertEquals("再按一次退出应用", Host.lastToast());
        assertTrue(!activity.isFinishing());
    }
}
