package com.ralnoro.nhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ralnoro.nhd.defense.EmulatorDetectorService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the Android host does that Robolectric leaves to the test: bound services and a running main looper. */
public final class Host {

    private Host() {
    }

    /** Binds services the way the system would: bindService hands the service's own binder to the caller. */
    public static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        EmulatorDetectorService service = Robolectric.setupService(EmulatorDetectorService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EmulatorDetectorService.class),
                service.onBind(new Intent(app, EmulatorDetectorService.class)));
    }

    /** Lets the main looper run until posted work and the server's answers settle (at most maxMillis). */
    public static void settle(long maxMillis) {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + maxMillis;
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 700) {
                return;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
