package com.ralnoro.nhd.callback;

/**
 * Confirm dialog callback
 */
public interface ConfirmCallback {

    /**
     * Called when confirmed
     */
    void onConfirm();

    /**
     * Called when cancelled
     */
    void onCancel();
}
