/*
 * Looks up seven views of MyFollowsActivity's layout by id and stores each in the matching field
 * of the target, then clears them all in unbind. findRequiredViewAsType throws if an id is missing
 * from the source view or has the wrong type, so the layout must contain all seven.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.ralnoro.nhd.R;

public class MyFollowsActivity_ViewBinding<T extends MyFollowsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyFollowsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bgaTitlebar = Utils.findRequiredViewAsType(source, R.id.bga_titlebar, "field 'bgaTitlebar'", BGATitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewDefault = Utils.findRequiredViewAsType(source, R.id.recyclerViewDefault, "field 'recyclerViewDefault'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llFollowsDefault = Utils.findRequiredViewAsType(source, R.id.ll_follows_default, "field 'llFollowsDefault'", LinearLayout.class);
    target.llMyFollows = Utils.findRequiredViewAsType(source, R.id.ll_my_follows, "field 'llMyFollows'", LinearLayout.class);
    target.llMyFollowsRank = Utils.findRequiredViewAsType(source, R.id.ll_my_follows_rank, "field 'llMyFollowsRank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the last line below nulls target, a second call to unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgaTitlebar = null;
    target.recyclerView = null;
    target.recyclerViewDefault = null;
    target.swipeRefreshLayout = null;
    target.llFollowsDefault = null;
    target.llMyFollows = null;
    target.llMyFollowsRank = null;

    // Dropping the reference means the binding no longer holds the activity after unbinding.
    this.target = null;
  }
}
