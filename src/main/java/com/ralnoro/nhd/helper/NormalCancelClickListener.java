package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.g;
import com.ralnoro.nhd.callback.ConfirmCallback;

/**
 * Forwards clicks to DialogHelper.handleNormalCancelClick with the callback and dialog fixed at
 * create time; one instance serves one dialog.
 */
final class NormalCancelClickListener implements View.OnClickListener {

    private final ConfirmCallback data;
    private final g dialog;

    private NormalCancelClickListener(ConfirmCallback data, g dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(ConfirmCallback data, g dialog) {
        return new NormalCancelClickListener(data, dialog);
    }

    public static View.OnClickListener create(ConfirmCallback data, g dialog) {
        return newListener(data, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.handleNormalCancelClick(data, dialog, v);
    }
}
