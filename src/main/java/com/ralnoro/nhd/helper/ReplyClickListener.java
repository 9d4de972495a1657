package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.LifecycleListener;

/**
 * Forwards clicks to DialogHelper.handleReplyClick with the callback and dialog fixed at create
 * time; one instance serves one dialog.
 */
final class ReplyClickListener implements View.OnClickListener {

    private final LifecycleListener data;
    private final MaterialDialog dialog;

    private ReplyClickListener(LifecycleListener data, MaterialDialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(LifecycleListener data, MaterialDialog dialog) {
        return new ReplyClickListener(data, dialog);
    }

    public static View.OnClickListener create(LifecycleListener data, MaterialDialog dialog) {
        return newListener(data, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.handleReplyClick(data, dialog, v);
    }
}
