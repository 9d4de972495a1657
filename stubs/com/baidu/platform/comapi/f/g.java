// Stand-in for the Baidu map SDK's obfuscated system-info holder (library not served): screen values
// come from the system display metrics; SDK version values are this stand-in's own.
//   A agent, c() user agent, k() version code, l() version name, m() build info,
//   z density, g() screen width, i() screen height
package com.baidu.platform.comapi.f;

import android.content.res.Resources;

public class g {
    public static final String A = "BaiduMapSDK stand-in";
    public static float z = Resources.getSystem().getDisplayMetrics().density;

    public static String c() {
        return System.getProperty("http.agent", A);
    }

    public static int k() {
        return 1;
    }

    public static String l() {
        return "stand-in 1";
    }

    public static String m() {
        return "stand-in build";
    }

    public static int g() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int i() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
