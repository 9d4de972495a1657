// Stand-in for Baidu location SDK's LocationClient (library not served; the device is a setting):
// start() gives, on the main thread, the fix that system property nhd.location holds ("lat,lon",
// a GPS fix, type 61), else a failure (type 62, no usable basis for a fix).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivers one fix per call and never reads the stored option, unlike the SDK, which can
     * repeat fixes by scan span.
     */
    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = readFix();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readFix() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String setting = System.getProperty("nhd.location");
        if (setting != null) {
            String[] parts = setting.split(",");
            try {
                return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), time);
            } catch (RuntimeException e) {
                // a malformed setting is no fix
            }
        }
        return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, time);
    }
}
