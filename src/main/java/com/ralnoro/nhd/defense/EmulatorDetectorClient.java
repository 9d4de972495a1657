/*
 * Lazily created process-wide singleton that binds to EmulatorDetectorService and exposes its
 * availability check and identity string. Binding is asynchronous: service is set only in
 * onServiceConnected, so isAvailable returns false and getIdentity returns an empty string until
 * then. unbind clears connection and service so a later bind can bind again.
 */
package com.ralnoro.nhd.defense;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

@SuppressWarnings("all")
public class EmulatorDetectorClient {
    private static volatile EmulatorDetectorClient instance = null;

    private volatile static boolean connected = false;

    private EmulatorDetectorService service;

    /**
     * 防多次绑定
     */
    private ServiceConnection connection;

    /**
     * Double-checked locking; instance is volatile so another thread never sees a partly built
     * object.
     */
    public static EmulatorDetectorClient getInstance() {
        if (instance == null) {
            synchronized (EmulatorDetectorClient.class) {
                if (instance == null) {
                    instance = new EmulatorDetectorClient();
                }
            }
        }
        return instance;
    }

    /**
     * 绑定服务
     */
    public void bind(Context context) {
        // connected turns true only in onServiceConnected, which runs later; until then the
        // connection field keeps a second bind call from binding again.
        if (context != null && !connected && connection == null) {
            connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder iBinder) {
                    service = ((EmulatorDetectorService.LocalBinder) iBinder).getService();
                    connected = true;
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Only the flag is cleared; service and connection stay set, so queries keep
                    // the old reference and bind stays blocked until unbind.
                    connected = false;
                }
            };
            Intent intent = new Intent(context, EmulatorDetectorService.class);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * 是否可用
     *
     * @return true or false
     */
    public boolean isAvailable() {
        // True only when service is set, its check passes and a freshly queried identity is
        // non-empty.
        return service != null && service.checkAvailable() && !TextUtils.isEmpty(service.queryIdentity(service.getApplicationContext()));
    }

    /**
     * 获取校验码
     *
     * @return 校验码
     */
    public String getIdentity() {
        return service != null ? service.queryIdentity(service.getApplicationContext()) : "";
    }

    /**
     * 解绑，注销服务
     */
    public void unbind(Context context) {
        if (context != null) {
            // Fields are reset even when connection is null, so calling unbind without bind leaves
            // them null.
            connected = false;
            if (connection != null) {
                context.unbindService(connection);
            }
            connection = null;
            service = null;
        }
    }

}
