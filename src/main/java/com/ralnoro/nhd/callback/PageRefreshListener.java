package com.ralnoro.nhd.callback;

/**
 * Refresh listener of a web page
 */
public interface PageRefreshListener {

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
