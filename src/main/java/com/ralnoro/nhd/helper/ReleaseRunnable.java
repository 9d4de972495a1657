/*
 * Closes the loading dialog when run; a single instance is made at class load and get returns it.
 */
package com.ralnoro.nhd.helper;

import com.ralnoro.nhd.ui.widget.LoadingDialog;

final class ReleaseRunnable implements Runnable {
    private static final ReleaseRunnable instance=new ReleaseRunnable();

    private ReleaseRunnable() {}

    public static Runnable get() {
        return instance;
    }

    @Override
    public void run() {
        LoadingDialog.stop();
    }
}
