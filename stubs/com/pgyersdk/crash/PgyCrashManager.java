// Stand-in for Pgyer's PgyCrashManager (library not served; no crash-report service): register does nothing.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }
}
