/*
 * Process-wide mutable statics for flags, the logged-in user, heartbeat settings and the push
 * client id, read and written directly by other classes.
 */
package com.ralnoro.nhd.app;

import com.ralnoro.nhd.data.bean.Heart;
import com.ralnoro.nhd.data.bean.User;

/**
 * App global state
 */
public class AppState {
    public static boolean isReady = false;
    public static boolean DEBUG = false;
    public static boolean isPushEnabled = false;

    public static User currentUser = null;
    public static Heart heartSettings = null;
    public static String clientId = "";
}
