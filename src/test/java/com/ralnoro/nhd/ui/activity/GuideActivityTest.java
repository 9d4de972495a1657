package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void nextOpensRegisterAndLoginOpensLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_next).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        Host.settle(300);
        guide.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSecondBackWithinTwoSecondsSchedulesTheExit() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The first back only shows the hint and leaves the activity open.
        guide.onBackPressed();
        assertEquals("再按一次退出应用", Host.lastToast());
        assertFalse(guide.isFinishing());
        // Runs every pending task, so after the second back only the exit is scheduled.
        looper.idle();
        // the exit is posted 200 ms later; the clock is not advanced, so System.exit does not run here
        guide.onBackPressed();
        // The exit is due exactly 200 ms from now: an uptime of 1000 ms gives 1200 ms.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 200), looper.getNextScheduledTaskTime());
    }
}
