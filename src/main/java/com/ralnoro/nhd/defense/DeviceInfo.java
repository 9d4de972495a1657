package com.ralnoro.nhd.defense;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The device fields every request carries: the device code (the Android ID) and the phone brand.
 */
public class DeviceInfo {

    public static String getDeviceCode(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }
}
