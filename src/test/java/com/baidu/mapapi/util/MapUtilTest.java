package com.baidu.mapapi.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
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
        // Cleared, so only the five calls below are counted.
        ShadowLog.clear();
        Logger.debug("map", "d");
        Logger.info("map", "i");
        Logger.warn("map", "w");
        Logger.error("map", "e");
        Logger.verbose("map", "v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("map");
        // Five calls leave four entries because debug is dropped. That puts info at 0, error at 2
        // and verbose at 3.
        assertEquals(4, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("e", logs.get(2).msg);
        assertEquals(Log.VERBOSE, logs.get(3).type);
    }
}
