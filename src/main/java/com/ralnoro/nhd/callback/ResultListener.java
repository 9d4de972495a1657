package com.ralnoro.nhd.callback;

/**
 * Generic result listener
 */
public interface ResultListener {
    /**
     * result is an untyped Object; sender and receiver must agree on its type.
     */
    void onResult(Object result);
}
