/*
 * Connects LoginActivity's fields to views in its inflated layout and routes clicks to it, using
 * ButterKnife's Unbinder contract. The constructor looks up each view and stores five of them in
 * the activity's fields. It gives six views a listener that forwards to the activity's
 * onViewClicked. unbind later reverses both steps and can run only once.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.ralnoro.nhd.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null at the end of unbind, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each private view here is kept only so that unbind can detach its click listener. The submit,
   * register, find-password and contact-service views get no field on the activity.
   */
  private View viewIvClear;

  private View viewIvHideword;

  private View viewBtnSubmit;

  private View viewBtnRegist;

  private View viewTvFindPwd;

  private View viewTvContactService;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bgaTitleBar = Utils.findRequiredViewAsType(source, R.id.bga_titlebar, "field 'bgaTitleBar'", BGATitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The clear icon is both stored in a field and clicked, so it is found once as a plain View
    // and then cast rather than looked up twice. A missing id or wrong type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners pass the clicked view to the same onViewClicked, so the activity must
        // tell them apart by the view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hideword, "field 'ivHideword' and method 'onViewClicked'");
    target.ivHideword = Utils.castView(view, R.id.iv_hideword, "field 'ivHideword'", ImageView.class);
    viewIvHideword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onViewClicked'");
    viewBtnRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'onViewClicked'");
    viewTvFindPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
    viewTvContactService = view;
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
    // Checked before anything is cleared, so a second call fails without touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgaTitleBar = null;
    target.etPhone = null;
    target.ivClear = null;
    target.etPassword = null;
    target.ivHideword = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewIvHideword.setOnClickListener(null);
    viewIvHideword = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnRegist.setOnClickListener(null);
    viewBtnRegist = null;
    viewTvFindPwd.setOnClickListener(null);
    viewTvFindPwd = null;
    viewTvContactService.setOnClickListener(null);
    viewTvContactService = null;
    this.target = null;
  }
}
