/*
 * Runnable that calls LoadingDialog.stop; get always hands out the one instance created when the
 * class loads.
 */
package com.ralnoro.nhd.helper;

import com.ralnoro.nhd.ui.widget.LoadingDialog;

final class ResetRunnable implements Runnable {
    private static final ResetRunnable instance=new ResetRunnable();

    private ResetRunnable() {}

    public static Runnable get() {
        return instance;
    }

    @Override
    public void run() {
        LoadingDialog.stop();
    }
}
