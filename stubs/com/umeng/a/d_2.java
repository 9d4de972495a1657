// Stand-in for Umeng analytics' obfuscated event class com.umeng.a.d_2 (library not served):
// E(context, id) and b(context, id, map) are MobclickAgent.onEvent calls; they record nothing.
package com.umeng.a;

import android.content.Context;

import java.util.Map;

public class d_2 {
    public static void E(Context context, String eventId) {
    }

    public static void b(Context context, String eventId, Map map) {
    }
}
