/*
 * Package-private click listener holding an OperationListener and a dialog. These are fixed
 * through create and newListener, since the constructor is private.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.OperationListener;

final class ReplyClickListener implements View.OnClickListener {

    private final OperationListener listener;
    private final MaterialDialog dialog;

    private ReplyClickListener(OperationListener listener, MaterialDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(OperationListener listener, MaterialDialog dialog) {
        return new ReplyClickListener(listener, dialog);
    }

    public static View.OnClickListener create(OperationListener listener, MaterialDialog dialog) {
        return newListener(listener, dialog);
    }

    @Override
    public void onClick(View v) {
        // Each click sends both fields and the clicked view to DialogHelper.handleReplyClick,
        // which does all the work.
        DialogHelper.handleReplyClick(listener, dialog, v);
    }
}
