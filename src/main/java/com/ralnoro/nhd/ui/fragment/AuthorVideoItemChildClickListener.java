/*
 * Routes item-child clicks, with adapter, view and position unchanged, to the static
 * AuthorVideoListFragment.onItemChildClick. Because that target is static, one shared instance
 * serves every caller and holds no fragment. It is created when the class loads and handed out by
 * getInstance.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class AuthorVideoItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  /**
   * Created eagerly and never replaced, so every getInstance call returns this same object.
   */
  private static final AuthorVideoItemChildClickListener instance = new AuthorVideoItemChildClickListener();

  private AuthorVideoItemChildClickListener() {
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    AuthorVideoListFragment.onItemChildClick(adapter, view, position);
  }

  public static BaseQuickAdapter.OnItemChildClickListener getInstance() {
    return AuthorVideoItemChildClickListener.instance;
  }
}
