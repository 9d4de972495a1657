// Stand-in for RxEasyHttp's log helper (library not served): logs to logcat when EasyHttp's debug switch is on.
package com.zhouyou.http.l;

import android.util.Log;

public class a_2 {
    static String tag = "EasyHttp";
    static boolean debug;

    public static void config(String tag, boolean debug) {
        a_2.tag = tag;
        a_2.debug = debug;
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
