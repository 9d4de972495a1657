/*
 * Package-private click listener built only via create and newListener. It keeps one dialog, and
 * each click passes that dialog and the clicked view to DialogHelper.dismissKnowsDialog.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class KnowsDismissClickListener implements View.OnClickListener {
    private final MaterialDialog dialog;

    private KnowsDismissClickListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(MaterialDialog dialog) {
        return new KnowsDismissClickListener(dialog);
    }

    public static View.OnClickListener create(MaterialDialog dialog) {
        return newListener(dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissKnowsDialog(dialog, v);
    }
}
