package com.ralnoro.nhd.callback;

/**
 * Generic result callback
 * @param <T> Result type
 */
public interface ResultCallback<T> {

    /**
     * Called on success
     * @param result Operation result
     */
    void onSuccess(T result);

    /**
     * Called on error
     * @param code Error code
     * @param message Error message
     */
    void onError(int code, String message);
}
