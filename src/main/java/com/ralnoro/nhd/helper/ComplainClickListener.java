/*
 * Package-private click listener that keeps one OperationListener and one dialog. Because the
 * constructor is private, it is built only through create and newListener. Every click passes
 * both, plus the clicked view, to DialogHelper.handleComplainClick.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.OperationListener;

final class ComplainClickListener implements View.OnClickListener {


    private final OperationListener listener;
    private final MaterialDialog dialog;

    private ComplainClickListener(OperationListener listener, MaterialDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(OperationListener listener, MaterialDialog dialog) {
        return new ComplainClickListener(listener, dialog);
    }

    public static View.OnClickListener create(OperationListener listener, MaterialDialog dialog) {
        return newListener(listener, dialog);
    }

    @Override
    public void onClick(View v) {
        // There is no logic here, so changes to what the click does belong in DialogHelper.
        DialogHelper.handleComplainClick(listener, dialog, v);
    }
}
