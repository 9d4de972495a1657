package com.ralnoro.nhd.callback;

/**
 * Key-value pair listener
 */
public interface PairListener {

    /**
     * Called when key-value pair is selected
     * @param key Key
     * @param value Value
     */
    void onKeyValue(String key, String value);
}
