package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;

/**
 * Binds the two channel label containers.
 */
public class ChannelManagerActivity_ViewBinding<T extends ChannelManagerActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  protected T target;

  @UiThread
  public ChannelManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id. There are no click bindings, so unbind only
    // clears the fields.
    target.llMyChannel = Utils.findRequiredViewAsType(source, R.id.ll_my_channel, "field 'llMyChannel'", LinearLayout.class);
    target.llMoreChannel = Utils.findRequiredViewAsType(source, R.id.ll_more_channel, "field 'llMoreChannel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llMyChannel = null;
    target.llMoreChannel = null;

    this.target = null;
  }
}
