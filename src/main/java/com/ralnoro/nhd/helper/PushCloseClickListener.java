package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.g;
import com.ralnoro.nhd.callback.DataCallback;

/**
 * Forwards clicks to DialogHelper.handlePushCloseClick with the callback and dialog fixed at
 * create time; one instance serves one dialog.
 */
final class PushCloseClickListener implements View.OnClickListener {

    private final DataCallback data;
    private final g dialog;

    private PushCloseClickListener(DataCallback data, g dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(DataCallback data, g dialog) {
        return new PushCloseClickListener(data, dialog);
    }

    public static View.OnClickListener create(DataCallback data, g dialog) {
        return newListener(data, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.handlePushCloseClick(data, dialog, v);
    }
}
