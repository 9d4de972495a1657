package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The fields hold the news id and news type in that order; handleOpenDetailClick reads the first
 * as the id and the second as the type.
 */
final class OpenDetailClickListener implements View.OnClickListener {
  private final String firstText;
  private final String secondText;
  private final MaterialDialog dialog;

  private OpenDetailClickListener(String firstText, String secondText, MaterialDialog dialog) {
    this.firstText = firstText;
    this.secondText = secondText;
    this.dialog = dialog;
  }

  private static View.OnClickListener newInstance(String firstText, String secondText, MaterialDialog dialog) {
    return new OpenDetailClickListener(firstText, secondText, dialog);
  }

  public static View.OnClickListener create(String firstText, String secondText, MaterialDialog dialog) {
    return new OpenDetailClickListener(firstText, secondText, dialog);
  }

  @Override public void onClick(View view) {
    DialogHelper.handleOpenDetailClick(firstText, secondText, dialog, view);
  }
}
