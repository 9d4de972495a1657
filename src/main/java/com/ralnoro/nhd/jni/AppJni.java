/*
 * Loads native-lib once when the class initializes and exposes three static native methods that
 * return key strings.
 */
package com.ralnoro.nhd.jni;

public class AppJni {
    static {//加载本地库
        System.loadLibrary("native-lib");
    }

    public native static String getEncryKey();

    public native static String getSignKey();

    public native static String getUDSignKey();

}
