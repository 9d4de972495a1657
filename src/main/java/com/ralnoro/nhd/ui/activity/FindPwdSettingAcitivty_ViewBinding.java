/*
 * Wires FindPwdSettingAcitivty to its layout. The constructor looks up the two password fields and
 * the two eye icons, stores them in the activity's fields, and sends clicks on both icons and the
 * submit button to onViewClicked. The three clicked views are also kept here so that unbind can
 * detach their listeners; unbind then clears the activity's fields and may run only once.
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

import com.ralnoro.nhd.R;

public class FindPwdSettingAcitivty_ViewBinding<T extends FindPwdSettingAcitivty> implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  private View viewHideNew;

  private View viewHideNewAgain;

  /**
   * The submit button has no field on the activity, so this is its only reference.
   */
  private View btnSubmitView;

  @UiThread
  public FindPwdSettingAcitivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with the quoted description when the layout lacks the id.
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hideword_new, "field 'ivHidewordNew' and method 'onViewClicked'");
    target.ivHidewordNew = Utils.castView(view, R.id.iv_hideword_new, "field 'ivHidewordNew'", ImageView.class);
    viewHideNew = view;
    // The debouncing listener drops a rapid repeat tap, so one tap leads to one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_hideword_new_again, "field 'ivHidewordNewAgain' and method 'onViewClicked'");
    target.ivHidewordNewAgain = Utils.castView(view, R.id.iv_hideword_new_again, "field 'ivHidewordNewAgain'", ImageView.class);
    viewHideNewAgain = view;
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
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNewPassword = null;
    target.ivHidewordNew = null;
    target.etNewPasswordAgain = null;
    target.ivHidewordNewAgain = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    viewHideNew.setOnClickListener(null);
    viewHideNew = null;
    viewHideNewAgain.setOnClickListener(null);
    viewHideNewAgain = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
