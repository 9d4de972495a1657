package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.g;

/**
 * Forwards clicks to DialogHelper.dismissKnowsDialog with the dialog fixed at create time; create
 * is the only way in.
 */
final class KnowsDismissClickListener implements View.OnClickListener {
    private final g dialog;

    private KnowsDismissClickListener(g dialog) {
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(g dialog) {
        return new KnowsDismissClickListener(dialog);
    }

    public static View.OnClickListener create(g dialog) {
        return newListener(dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissKnowsDialog(dialog, v);
    }
}
