// Stand-in for the app's channel reader (library not identified, not served): the channel is the system property
// nhd.channel, else null (the callers then use their defaults).
package com.e.a.b;

import android.content.Context;

public class b_2 {
    public static String getChannel(Context context) {
        return System.getProperty("nhd.channel");
    }
}
