/*
 * Holds a pushed item's id and type together with its dialog. A click opens the video screen when
 * the type is "3" and the news screen otherwise, skips opening anything when the id is empty, and
 * always closes the dialog. The factory is used for the detail button of the push ignore-or-view
 * dialog.
 */
package com.ralnoro.nhd.helper;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Forwards clicks to DialogHelper.handleOpenDetailClick with the news id, news type and dialog
 * fixed at create time.
 */
final class OpenDetailClickListener implements View.OnClickListener {
  private final String newsId;
  private final String newsType;
  private final MaterialDialog dialog;

  private OpenDetailClickListener(String newsId, String newsType, MaterialDialog dialog) {
    this.newsId = newsId;
    this.newsType = newsType;
    this.dialog = dialog;
  }

  private static View.OnClickListener newInstance(String newsId, String newsType, MaterialDialog dialog) {
    return new OpenDetailClickListener(newsId, newsType, dialog);
  }

  public static View.OnClickListener create(String newsId, String newsType, MaterialDialog dialog) {
    return new OpenDetailClickListener(newsId, newsType, dialog);
  }

  @Override public void onClick(View view) {
    DialogHelper.handleOpenDetailClick(newsId, newsType, dialog, view);
  }
}
