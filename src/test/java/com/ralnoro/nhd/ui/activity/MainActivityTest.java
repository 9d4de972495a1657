package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.flyco.tablayout.CommonTabLayout;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.LocationManager;
import com.ralnoro.nhd.ui.AppApplication;
import com.pgyersdk.update.UpdateManagerListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Robolectric tests of the main screen. Each test opens it from the launcher intent, so what is
 * checked is the screen the manifest actually starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private CommonTabLayout tabs;
    private ViewPager pager;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // The tests need the application class from the manifest. Anything else would run without
        // the app's own setup.
        assertTrue(context instanceof AppApplication);
        Host.bindServices();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Startup work gets 2000 ms to settle before the tab bar and pager are looked up.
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
        // Nobody is logged in here, so the wallet tab is refused and both the pager and the tab
        // bar stay on tab 1.
        Host.clickTab(tabs, 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        // Event 108 sends the screen back to tab 0. The 500 ms lets the event reach the activity.
        EventPoster.postWhat(108);
        Host.settle(500);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        // The first press only shows the toast and keeps the activity open.
        activity.onBackPressed();
        assertEquals("再按一次退出应用", Host.lastToast());
        assertTrue(!activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // the second press posts the exit 200 ms later; the clock is not advanced, so it does not run here
        activity.onBackPressed();
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 200), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void loggedInTheRedPacketPulsesAndTheWalletTabOpens() {
        // Login needs the server. Logout sits in finally so later tests start logged out.
        Host.server();
        Host.login("13000000000", "123456abc");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Host.settle(2000);
            assertEquals(View.VISIBLE, main.clickGetRedPackage.getVisibility());
            // After 800 ms a message with what 1 is queued again, which shows the pulse loop is
            // running.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            assertTrue(main.handler.hasMessages(1));
            Host.clickTab(main.tlNavigation, 2);
            assertEquals(2, main.homeViewpager.getCurrentItem());
        } finally {
            Host.logout();
        }
    }

    @Test
    public void thePulseLoopStopsWhileTheMainScreenIsPausedAndStartsAgainOnResume() {
        Host.server();
        Host.login("13000000000", "123456abc");
        try {
            org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            main.pause();
            // Five paused seconds with no message 1 left means the loop does not reschedule itself
            // while paused.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(!main.get().handler.hasMessages(1));
            main.resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
            assertTrue(main.get().handler.hasMessages(1));
        } finally {
            Host.logout();
        }
    }

    @Test
    public void theStartAsksTheServerForAnUpdateAndTakesALocationFix() {
        String base = Host.server().baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The property supplies the location fix. It is cleared in finally because other tests
        // expect the fix to fail without it.
        System.setProperty("nhd.location", "39.91,116.4");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            Host.settle(3000);
        } finally {
            System.clearProperty("nhd.location");
        }
        assertEquals(39.91, LocationManager.getInstance().getLastLocation().getLatitude(), 1e-9);
        AlertDialog update = null;
        // Keeps the last AlertDialog shown and skips other dialogs. If none was shown, update
        // stays null and the next line throws.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            update = dialog instanceof AlertDialog ? (AlertDialog) dialog : update;
        }
        assertEquals("1. 修复已知问题\n2. 优化视频播放", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base + "download/nhd-1.1.0.apk", UpdateManagerListener.lastDownloadUrl);
    }

    @Test
    public void everyLocationStartAnswersOnce() {
        LocationManager location = LocationManager.getInstance();
        int[] fails = new int[1];
        LocationManager.LocationCallback count = new LocationManager.LocationCallback() {
            public void onLocationSuccess() {
            }

            public void fail() {
                fails[0]++;
            }
        };
        for (int i = 1; i <= 2; i++) {   // no nhd.location: the fix fails
            location.startLocation(count);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, fails[0]);
        }
        // Two restarts before the looper runs still give a single answer: fails goes from 2 to 3,
        // not 4.
        location.restartLocation(count);
        location.restartLocation(count);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fails[0]);
        // A server-error result handed straight to the listener fails synchronously, with no idle
        // needed.
        location.locationListener.onReceiveLocation(new BDLocation(BDLocation.TypeServerError, 0, 0, ""));
        assertEquals(4, fails[0]);
    }
}
