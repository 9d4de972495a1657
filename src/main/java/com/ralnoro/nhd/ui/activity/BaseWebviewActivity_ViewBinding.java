package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.widget.CustomBridgeWebView;

/**
 * Binds the web screens' shared views and routes taps on the refresh view to
 * onRefreshContentClick.
 */
public class BaseWebviewActivity_ViewBinding<T extends BaseWebviewActivity> implements Unbinder {
  /**
   * Null after unbind; unbinding twice throws.
   */
  protected T target;

  private View refreshContentView;

  @UiThread
  public BaseWebviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing. Every web layout therefore needs web,
    // swipe_layout, bga_titlebar and refresh_content.
    target.Web = Utils.findRequiredViewAsType(source, R.id.web, "field 'Web'", CustomBridgeWebView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bgaTitlebar = Utils.findRequiredViewAsType(source, R.id.bga_titlebar, "field 'bgaTitlebar'", BGATitleBar.class);
    // One view is both the refreshContent field and the click target, so it is looked up only
    // once.
    refreshContentView = Utils.findRequiredView(source, R.id.refresh_content, "field 'refreshContent' and method 'onRefreshContentClick'");
    target.refreshContent = refreshContentView;
    // Debounced, so a quick double tap on the refresh view triggers a single reload.
    refreshContentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshContentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Web = null;
    target.swipeLayout = null;
    target.bgaTitlebar = null;
    target.refreshContent = null;

    // The listener captures the activity, so it is cleared before the view reference is dropped.
    refreshContentView.setOnClickListener(null);
    refreshContentView = null;

    this.target = null;
  }
}
