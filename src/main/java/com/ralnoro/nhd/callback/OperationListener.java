package com.ralnoro.nhd.callback;

/**
 * Operation dialog callback
 */
public interface OperationListener {

    /**
     * Called when reply is chosen
     */
    void onReply();

    /**
     * Called when praise is chosen
     */
    void onPraise();

    /**
     * Called when complain is chosen
     */
    void onComplain();
}
