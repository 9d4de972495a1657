// Stand-in for Pgyer's PgyUpdateManager (library not served; no update service): the check
// finds no update and tells the listener's onNoUpdateAvailable.
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {
    public static void register(Activity activity, UpdateManagerListener listener) {
        listener.onNoUpdateAvailable();
    }
}
