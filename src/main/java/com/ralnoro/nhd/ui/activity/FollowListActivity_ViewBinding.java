/*
 * Binds FollowListActivity's three @BindView fields to views found by id in the source view, and
 * clears them again on unbind. The constructor fails if a required view is missing or has the
 * wrong type. unbind may run only once: it sets target to null, so a second call throws
 * IllegalStateException.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.widget.CustomViewPager;

public class FollowListActivity_ViewBinding<T extends FollowListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FollowListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bgaTitlebar = Utils.findRequiredViewAsType(source, R.id.bga_titlebar, "field 'bgaTitlebar'", BGATitleBar.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewCategory, "field 'recyclerViewCategory'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_custom, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds its views after unbinding.
    target.bgaTitlebar = null;
    target.recyclerViewCategory = null;
    target.viewPager = null;

    this.target = null;
  }
}
