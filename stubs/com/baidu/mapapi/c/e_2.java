// Stand-in for the Baidu map SDK's obfuscated screen-info helper (library not served): CS() is the
// screen's density in dpi.
package com.baidu.mapapi.c;

import android.content.res.Resources;

public class e_2 {
    public static int CS() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
