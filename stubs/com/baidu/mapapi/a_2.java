// Stand-in for the Baidu map SDK's obfuscated context holder (library not served): the SDK keeps the
// application context it was initialised with; here that is whatever is put in `context`.
package com.baidu.mapapi;

import android.content.Context;

public class a_2 {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
