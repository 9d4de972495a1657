package com.ralnoro.nhd.callback;

/**
 * Lifecycle callback
 */
public interface LifecycleListener {

    /**
     * Called on start
     */
    void onStart();

    /**
     * Called when stopped
     */
    void onStop();

    /**
     * Called when retry requested
     */
    void onRetry();
}
