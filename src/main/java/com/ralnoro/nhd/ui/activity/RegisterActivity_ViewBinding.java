package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;

/**
 * Binds the register fields and routes the code button, the eye icon and submit to onViewClicked.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View codeView;

  private View hideView;

  private View submitView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The ids must exist in activity_register. findRequired* throws if any is missing.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_code and iv_hideword are both fields and click targets. One lookup is cast to the field
    // type and also kept so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    // All three listeners call the same onViewClicked, which switches on the view id. New targets
    // need a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hideword, "field 'ivHideword' and method 'onViewClicked'");
    target.ivHideword = Utils.castView(view, R.id.iv_hideword, "field 'ivHideword'", ImageView.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submit has no field. It is kept only to clear its listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.ivHideword = null;

    // Clearing the listeners drops the views' references to the target activity.
    codeView.setOnClickListener(null);
    codeView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
