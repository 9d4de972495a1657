/*
 * Binds the activity's view fields to views in a source layout and wires three clickable views to
 * onViewClicked through debouncing listeners. The constructor looks up each view by id, throwing
 * if a required view is missing or has the wrong type. It keeps the clickable views so unbind can
 * detach their listeners. unbind clears the bound fields and listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnoro.nhd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorPageActivity_ViewBinding<T extends AuthorPageActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the two fields below.
   */
  private View ivNavArrowView;

  private View ivMoreView;

  private View tvFollowView;

  @UiThread
  public AuthorPageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tlIndicator = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'tlIndicator'", SlidingTabLayout.class);
    target.moretabViewPager = Utils.findRequiredViewAsType(source, R.id.moretab_viewPager, "field 'moretabViewPager'", ViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvCounts = Utils.findRequiredViewAsType(source, R.id.tv_counts, "field 'tvCounts'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    View view;
    // One lookup serves both the field and the listener. castView then checks that the view is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_nav_arrow, "field 'ivNavArrow' and method 'onViewClicked'");
    target.ivNavArrow = Utils.castView(view, R.id.iv_nav_arrow, "field 'ivNavArrow'", ImageView.class);
    ivNavArrowView = view;
    // Repeated clicks in quick succession are suppressed before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlIndicator = null;
    target.moretabViewPager = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTop = null;
    target.tvCounts = null;
    target.tvBrief = null;
    target.ivNavArrow = null;
    target.ivMore = null;
    target.tvFollow = null;
    target.llTabs = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    ivNavArrowView.setOnClickListener(null);
    ivNavArrowView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;

    this.target = null;
  }
}
