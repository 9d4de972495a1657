/*
 * Package-private close-click listener that fixes a DataCallback and a dialog at creation. It can
 * be built only via create and newListener, because the constructor is private.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.DataCallback;

final class PushCloseClickListener implements View.OnClickListener {

    private final DataCallback data;
    private final MaterialDialog dialog;

    private PushCloseClickListener(DataCallback data, MaterialDialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(DataCallback data, MaterialDialog dialog) {
        return new PushCloseClickListener(data, dialog);
    }

    public static View.OnClickListener create(DataCallback data, MaterialDialog dialog) {
        return newListener(data, dialog);
    }

    @Override
    public void onClick(View v) {
        // Each click passes both fields and the clicked view to DialogHelper.handlePushCloseClick.
        DialogHelper.handlePushCloseClick(data, dialog, v);
    }
}
