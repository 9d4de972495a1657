// Stand-in for Getui's PushManager (library not served; no push service): keeps the context and
// the intent service class it is given; deliverClientId and deliverMessage (called by a test or by the
// app's start) hand a client id or a pass-through message to the registered intent service, on the
// calling thread.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private Context context;
    private Class intentServiceClass;
    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * serviceClass is ignored here, while in Getui it names the push service to start.
     */
    public void initialize(Context context, Class serviceClass) {
        this.context = context;
    }

    public void registerPushIntentService(Context context, Class serviceClass) {
        this.context = context;
        this.intentServiceClass = serviceClass;
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public static void deliverClientId(String clientId) {
        instance.clientId = clientId;
        GTIntentService service = instance.newIntentService();
        if (service != null) {
            service.onReceiveClientId(instance.context, clientId);
        }
    }

    public static void deliverMessage(byte[] payload) {
        GTIntentService service = instance.newIntentService();
        if (service != null) {
            GTTransmitMessage msg = new GTTransmitMessage(payload, instance.clientId, instance.context.getPackageName());
            service.onReceiveMessageData(instance.context, msg);
        }
    }

    private GTIntentService newIntentService() {
        if (intentServiceClass == null) {
            return null;
        }
        try {
            GTIntentService service = (GTIntentService) intentServiceClass.getDeclaredConstructor().newInstance();
            service.attach(context);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
