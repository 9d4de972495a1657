// Stand-in for the Baidu map SDK's obfuscated screen-info helper (library not served):
// getDensityDpi() is the screen's density in dpi.
package com.baidu.mapapi.c;

import android.content.res.Resources;

public class e_2 {
    public static int getDensityDpi() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
