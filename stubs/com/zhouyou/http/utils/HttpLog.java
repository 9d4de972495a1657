// Stand-in for RxEasyHttp's log helper (library not served): logs to logcat when EasyHttp's debug switch is on.
package com.zhouyou.http.utils;

import android.util.Log;

public class HttpLog {
    static String tag = "EasyHttp";
    static boolean debug;

    public static void config(String tag, boolean debug) {
        HttpLog.tag = tag;
        HttpLog.debug = debug;
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
