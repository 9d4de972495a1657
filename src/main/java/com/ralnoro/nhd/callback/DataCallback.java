package com.ralnoro.nhd.callback;

/**
 * Generic data callback
 */
public interface DataCallback {
    /**
     * Success callback with data
     * @param data Callback data
     */
    void onSuccess(Object data);

    /**
     * Failure callback with error message
     * @param error Error message
     */
    void onFailure(String error);
}
