package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;

/**
 * Binds the nickname field and routes the save button to onViewClicked.
 */
public class PersonalUpdateNameActivity_ViewBinding<T extends PersonalUpdateNameActivity> implements Unbinder {
  protected T target;

  private View submitView;

  @UiThread
  public PersonalUpdateNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // btn_submit is bound for clicks only and kept just to clear its listener. The debouncing
    // listener drops repeated taps.
    submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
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
    // unbind may run once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNickname = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
