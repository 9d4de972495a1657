package com.ralnoro.nhd.callback;

/**
 * Input listener
 */
public interface InputListener {
    /**
     * Callback for input changes
     * @param content Input content
     */
    void onInput(String content);
}
