package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.OperationListener;

/**
 * Forwards clicks to DialogHelper.handleReplyClick with the callback and dialog fixed at create
 * time; one instance serves one dialog.
 */
final class ReplyClickListener implements View.OnClickListener {

    private final OperationListener data;
    private final MaterialDialog dialog;

    private ReplyClickListener(OperationListener data, MaterialDialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(OperationListener data, MaterialDialog dialog) {
        return new ReplyClickListener(data, dialog);
    }

    public static View.OnClickListener create(OperationListener data, MaterialDialog dialog) {
        return newListener(data, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.handleReplyClick(data, dialog, v);
    }
}
