package com.ralnoro.nhd.defense;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

/**
 * Bound by EmulatorDetectorClient: checkAvailable tells whether the device looks like an emulator,
 * queryIdentity gives the device's ANDROID_ID.
 */
public class EmulatorDetectorService extends Service {

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public EmulatorDetectorService getService() {
            return EmulatorDetectorService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public boolean checkAvailable() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    public String queryIdentity(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
