package com.ralnoro.nhd.callback;

/**
 * Player state listener
 */
public interface PlayerListener {

    /**
     * Called when shown
     */
    void onShow();

    /**
     * Called when dismissed
     */
    void onDismiss();

    /**
     * Called when finished
     */
    void onFinished();
}
