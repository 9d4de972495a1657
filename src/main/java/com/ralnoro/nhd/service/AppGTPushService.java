package com.ralnoro.nhd.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The custom push service that AppInitializer.initPush hands to PushManager.initialize; it does no
 * work of its own and cannot be bound.
 */
public class AppGTPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // With a null binder no client can bind, so the service can only be started.
        return null;
    }
}
