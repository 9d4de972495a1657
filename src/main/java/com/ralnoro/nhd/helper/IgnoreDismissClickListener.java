/*
 * Package-private click listener built only via create and newListener. It holds one dialog, and
 * each click calls DialogHelper.dismissPushDialog with that dialog and the clicked view.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class IgnoreDismissClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    private IgnoreDismissClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(MaterialDialog dialog) {
        return new IgnoreDismissClickListener(dialog);
    }

    public static View.OnClickListener create(MaterialDialog dialog) {
        return newListener(dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissPushDialog(dialog, v);
    }
}
