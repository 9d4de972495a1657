/*
 * Package-private confirm-click listener that binds a ConfirmCallback and a dialog once. The
 * constructor is private, so create, going through newListener, is the only way to obtain one.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.ConfirmCallback;

final class NormalSureClickListener implements View.OnClickListener {

    private final ConfirmCallback callback;
    private final MaterialDialog dialog;

    private NormalSureClickListener(ConfirmCallback callback, MaterialDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(ConfirmCallback callback, MaterialDialog dialog) {
        return new NormalSureClickListener(callback, dialog);
    }

    public static View.OnClickListener create(ConfirmCallback callback, MaterialDialog dialog) {
        return newListener(callback, dialog);
    }

    @Override
    public void onClick(View v) {
        // Each click passes the callback, the dialog and the clicked view to
        // DialogHelper.handleNormalSureClick; nothing is decided here.
        DialogHelper.handleNormalSureClick(callback, dialog, v);
    }
}
