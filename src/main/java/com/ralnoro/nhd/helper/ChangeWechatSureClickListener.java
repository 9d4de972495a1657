/*
 * Outside code reaches this package-private class only through create. create goes via newListener
 * to the private constructor and hands back a plain View.OnClickListener. The final fields keep
 * the callback and dialog for the listener's whole life.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.DataCallback;

/**
 * Forwards clicks to DialogHelper.handleChangeWechatSureClick with the callback and dialog fixed at
 * create time; one instance serves one dialog.
 */
final class ChangeWechatSureClickListener implements View.OnClickListener {

    private final DataCallback data;
    private final MaterialDialog dialog;

    private ChangeWechatSureClickListener(DataCallback data, MaterialDialog dialog) {
        this.data = data;
        this.dialog = dialog;
    }

    private static View.OnClickListener newListener(DataCallback data, MaterialDialog dialog) {
        return new ChangeWechatSureClickListener(data, dialog);
    }

    public static View.OnClickListener create(DataCallback data, MaterialDialog dialog) {
        return newListener(data, dialog);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed along as well; all handling happens in DialogHelper.
        DialogHelper.handleChangeWechatSureClick(data, dialog, v);
    }

}
