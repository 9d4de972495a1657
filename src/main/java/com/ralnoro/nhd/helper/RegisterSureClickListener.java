package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.ConfirmCallback;

/**
 * Forwards clicks to DialogHelper.handleRegisterSure with the callback and dialog fixed at create
 * time; one instance serves one dialog.
 */
final class RegisterSureClickListener implements View.OnClickListener {

    private final ConfirmCallback data;
    private final MaterialDialog dialog;

    private RegisterSureClickListener(ConfirmCallback data, MaterialDialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(ConfirmCallback data, MaterialDialog dialog) {
        return new RegisterSureClickListener(data, dialog);
    }

    public static View.OnClickListener create(ConfirmCallback data, MaterialDialog dialog) {
        return newListener(data, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.handleRegisterSure(data, dialog, v);
    }
}
