/*
 * Looks up MyFavorActivity's tab layout and pager in the inflated layout and assigns them to its
 * fields. unbind sets both fields back to null and throws if called twice. No click listeners are
 * attached, so no views are kept here.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnoro.nhd.R;

public class MyFavorActivity_ViewBinding<T extends MyFavorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyFavorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or the view has
    // the wrong type.
    target.tlIndicator = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'tlIndicator'", SlidingTabLayout.class);
    target.moretabViewPager = Utils.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'moretabViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlIndicator = null;
    target.moretabViewPager = null;
    this.target = null;
  }
}
