/*
 * Closes the stored dialog on every click by handing it and the clicked view to
 * DialogHelper.dismissDialog. The private constructor leaves the static factories as the only way
 * to build an instance.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

final class DismissClickListener implements View.OnClickListener {
  private final MaterialDialog dialog;

  private DismissClickListener(MaterialDialog dialog) {
    this.dialog = dialog;
  }

  private static View.OnClickListener newInstance(MaterialDialog dialog) {
    return new DismissClickListener(dialog);
  }

  public static View.OnClickListener create(MaterialDialog dialog) {
    return new DismissClickListener(dialog);
  }

  @Override public void onClick(View view) {
    DialogHelper.dismissDialog(dialog, view);
  }
}
