package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;

/**
 * Binds the reply list, its refresh layout and the input, and routes the send button to
 * onViewClicked.
 */
public class ReplyActivity_ViewBinding<T extends ReplyActivity> implements Unbinder {
  protected T target;

  private View sendView;

  @UiThread
  public ReplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // These ids must exist in activity_reply. findRequired* throws if any is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Only tv_send is bound here. Row taps and long presses are set on the adapter in initView.
    sendView = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.etContent = null;

    // Clearing the listener drops the send view's reference to the target activity.
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
