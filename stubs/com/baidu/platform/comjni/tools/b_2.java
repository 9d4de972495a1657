// Stand-in for the Baidu map SDK's native system-info call (library not served): a() describes the
// device from android.os.Build.
package com.baidu.platform.comjni.tools;

import android.os.Build;

public class b_2 {
    public static String a() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }
}
