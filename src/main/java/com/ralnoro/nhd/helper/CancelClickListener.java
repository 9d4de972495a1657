/*
 * Each click passes the stored ConfirmCallback, the stored dialog and the clicked view to
 * DialogHelper.handleRegisterCancel, which calls onCancel only for a non-null callback and then
 * dismisses the dialog. The private constructor leaves the static factories as the only way to
 * build one.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.callback.ConfirmCallback;

final class CancelClickListener implements View.OnClickListener {
  private final ConfirmCallback callback;
  private final MaterialDialog dialog;

  private CancelClickListener(ConfirmCallback callback, MaterialDialog dialog) {
    this.callback = callback;
    this.dialog = dialog;
  }

  private static View.OnClickListener newInstance(ConfirmCallback callback, MaterialDialog dialog) {
    return new CancelClickListener(callback, dialog);
  }

  public static View.OnClickListener create(ConfirmCallback callback, MaterialDialog dialog) {
    return new CancelClickListener(callback, dialog);
  }

  @Override public void onClick(View view) {
    DialogHelper.handleRegisterCancel(callback, dialog, view);
  }
}
