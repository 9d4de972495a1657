/*
 * One-method callback that receives an event type string and an untyped payload.
 */
package com.ralnoro.nhd.callback;

/**
 * Event callback
 */
public interface EventCallback {
    void onEvent(String eventType, Object data);
}
