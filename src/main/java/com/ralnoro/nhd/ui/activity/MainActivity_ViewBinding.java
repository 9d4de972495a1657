/*
 * Binds MainActivity's seven view fields to its layout and wires two clicks to no-argument
 * handlers, following ButterKnife's Unbinder contract. unbind clears the fields and listeners and
 * throws if run a second time.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.widget.CustomViewPager;
import com.ralnoro.nhd.ui.widget.DivergeView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Null after unbind, which is what the repeat check tests.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listeners from these two views.
   */
  private View viewClickGetRedPackage;

  private View viewIvTributary;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.homeViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'homeViewpager'", CustomViewPager.class);
    target.tlNavigation = Utils.findRequiredViewAsType(source, R.id.tl_navigation, "field 'tlNavigation'", CommonTabLayout.class);
    // Found as a plain View first because it is both a field and a click source. The cast then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.click_get_red_package, "field 'clickGetRedPackage' and method 'onViewClicked'");
    target.clickGetRedPackage = Utils.castView(view, R.id.click_get_red_package, "field 'clickGetRedPackage'", ImageView.class);
    viewClickGetRedPackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped: the red-packet icon calls onViewClicked and the tribute
        // icon calls tributaryClick, each without arguments.
        target.onViewClicked();
      }
    });
    target.llMainParent = Utils.findRequiredViewAsType(source, R.id.ll_main_parent, "field 'llMainParent'", RelativeLayout.class);
    target.rlMainTribute = Utils.findRequiredViewAsType(source, R.id.rl_main_tribute, "field 'rlMainTribute'", RelativeLayout.class);
    target.divergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'divergeView'", DivergeView.class);
    view = Utils.findRequiredView(source, R.id.iv_tributary, "field 'ivTributary' and method 'tributaryClick'");
    target.ivTributary = Utils.castView(view, R.id.iv_tributary, "field 'ivTributary'", ImageView.class);
    viewIvTributary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tributaryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before any field changes, so a double unbind fails without partial clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeViewpager = null;
    target.tlNavigation = null;
    target.clickGetRedPackage = null;
    target.llMainParent = null;
    target.rlMainTribute = null;
    target.divergeView = null;
    target.ivTributary = null;

    // Detaching the listeners stops the views holding the anonymous classes, which capture the
    // activity.
    viewClickGetRedPackage.setOnClickListener(null);
    viewClickGetRedPackage = null;
    viewIvTributary.setOnClickListener(null);
    viewIvTributary = null;
    this.target = null;
  }
}
