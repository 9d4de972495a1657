package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.OperationListener;

/**
 * Forwards clicks to DialogHelper.handleComplainClick with the callback and dialog fixed at create
 * time; one instance serves one dialog.
 */
final class ComplainClickListener implements View.OnClickListener {


    private final OperationListener data;
    private final MaterialDialog dialog;

    private ComplainClickListener(OperationListener data, MaterialDialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(OperationListener data, MaterialDialog dialog) {
        return new ComplainClickListener(data, dialog);
    }

    public static View.OnClickListener create(OperationListener data, MaterialDialog dialog) {
        return newListener(data, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.handleComplainClick(data, dialog, v);
    }
}
