/*
 * Package-private click listener holding an OperationListener and a dialog. These are set once
 * through create, then newListener, then the private constructor, and cannot change afterwards.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.OperationListener;

final class PraiseClickListener implements View.OnClickListener {

    private final OperationListener listener;
    private final MaterialDialog dialog;

    private PraiseClickListener(OperationListener listener, MaterialDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(OperationListener listener, MaterialDialog dialog) {
        return new PraiseClickListener(listener, dialog);
    }

    public static View.OnClickListener create(OperationListener listener, MaterialDialog dialog) {
        return newListener(listener, dialog);
    }

    @Override
    public void onClick(View v) {
        // Each click sends both fields and the clicked view to DialogHelper.handlePraiseClick,
        // which holds all the behaviour.
        DialogHelper.handlePraiseClick(listener, dialog, v);
    }
}
