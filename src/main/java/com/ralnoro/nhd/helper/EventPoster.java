/*
 * Static wrapper over the default EventBus. register and unregister check the current state first,
 * so repeat calls do nothing. postWhat and postEvent pack an int code and an optional payload into
 * a PostEvent and post it.
 */
package com.ralnoro.nhd.helper;

import com.ralnoro.nhd.data.bean.PostEvent;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object o) {
        EventBus.getDefault().post(o);
    }

    public static void postWhat(int what) {
        // The payload is null, so subscribers receive only the what code.
        postEvent(what, null);
    }

    public static void postEvent(int what, Object o) {
        PostEvent event = new PostEvent();
        event.what = what;
        event.object = o;
        post(event);
    }
}
