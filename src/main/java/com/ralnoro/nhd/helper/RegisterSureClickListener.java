/*
 * Package-private confirm-click listener that binds a ConfirmCallback and a dialog once. Outside
 * code can only call create, which reaches the private constructor through newListener.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.ConfirmCallback;

final class RegisterSureClickListener implements View.OnClickListener {

    private final ConfirmCallback callback;
    private final MaterialDialog dialog;

    private RegisterSureClickListener(ConfirmCallback callback, MaterialDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(ConfirmCallback callback, MaterialDialog dialog) {
        return new RegisterSureClickListener(callback, dialog);
    }

    public static View.OnClickListener create(ConfirmCallback callback, MaterialDialog dialog) {
        return newListener(callback, dialog);
    }

    @Override
    public void onClick(View v) {
        // Each click hands the callback, the dialog and the clicked view to
        // DialogHelper.handleRegisterSure, where the outcome is decided.
        DialogHelper.handleRegisterSure(callback, dialog, v);
    }
}
