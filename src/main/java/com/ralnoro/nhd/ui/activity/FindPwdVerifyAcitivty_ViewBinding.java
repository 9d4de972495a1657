/*
 * Wires FindPwdVerifyAcitivty to its layout. The constructor stores the phone field, clear icon,
 * code field and send-code text in the activity, and routes clicks on the clear icon, the
 * send-code text and the submit button to onViewClicked. The clicked views are also held here so
 * that unbind can remove their listeners before it clears the activity's fields; unbind may run
 * only once.
 */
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

public class FindPwdVerifyAcitivty_ViewBinding<T extends FindPwdVerifyAcitivty> implements Unbinder {
  protected T target;

  private View viewClearPhone;

  /**
   * Kept only so that unbind can detach the send-code listener; the activity holds the same view
   * as tvCode.
   */
  private View viewSendCode;

  private View btnSubmitView;

  @UiThread
  public FindPwdVerifyAcitivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the field and the click listener, so the description names both uses
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewSendCode = view;
    // Clicks arrive through the debouncing listener, so a rapid repeat tap on the send-code text
    // is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.ivClear = null;
    target.etCode = null;
    target.tvCode = null;

    // Listeners are cleared before the references are dropped, so the views stop pointing at the
    // activity.
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
