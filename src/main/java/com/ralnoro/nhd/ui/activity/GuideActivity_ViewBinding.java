/*
 * Wires GuideActivity's two @OnClick views, btn_next and tv_login, to its onViewClicked method,
 * and undoes this on unbind. Each listener is a DebouncingOnClickListener, which drops rapid
 * repeat clicks. The views are kept in fields so that unbind can detach their listeners later.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * This view and tvLoginView are stored only so that unbind can remove their listeners.
   */
  private View btnNextView;

  private View tvLoginView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    // With target now null, a second unbind throws IllegalStateException.
    this.target = null;
  }
}
