package com.baidu.mapapi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapUtilTest {
    @Test
    public void loggerDropsDebugAndPassesTheRest() {
        ShadowLog.clear();
        Logger.debug("map", "d");
        Logger.info("map", "i");
        Logger.warn("map", "w");
        Logger.error("map", "e");
        Logger.verbose("map", "v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("map");
        assertEquals(4, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("e", logs.get(2).msg);
        assertEquals(Log.VERBOSE, logs.get(3).type);
    }

    @Test
    public void configReportsTheScreen() {
        // Robolectric's default device: 320 x 470 dp at mdpi (density 1).
        assertEquals(1.0f, MapConfig.getDensity(), 0);
        assertEquals(320, MapConfig.getScreenWidth());
        assertEquals(470, MapConfig.getScreenHeight());
    }

    @Test
    public void exceptionAndPlatformInfo() {
        try {
            throw new MapException("no key");
        } catch (RuntimeException e) {
            assertEquals("no key", e.getMessage());
        }
        assertTrue(PlatformUtils.getSysInfo().contains(Build.MODEL));
    }
}
