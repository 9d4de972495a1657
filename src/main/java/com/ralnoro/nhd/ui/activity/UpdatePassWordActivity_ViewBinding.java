/*
 * Binds the views of UpdatePassWordActivity's layout to its fields and routes clicks on the three
 * eye icons and the submit button to target.onViewClicked. The constructor looks up every view by
 * id at once. unbind reverses the binding by clearing the fields and removing the listeners.
 * unbind may run only once; a second call throws IllegalStateException.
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

public class UpdatePassWordActivity_ViewBinding<T extends UpdatePassWordActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The click views are kept here so unbind can detach their listeners even after the target's
   * fields are cleared.
   */
  private View viewIvHideword;

  private View viewIvHidewordNew;

  private View viewIvHidewordNewAgain;

  private View viewBtnSubmit;

  @UiThread
  public UpdatePassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // description string names the field in that error.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
    // The eye icon gets both a field and a click handler, so one lookup serves both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.iv_hideword, "field 'ivHideword' and method 'onViewClicked'");
    target.ivHideword = Utils.castView(view, R.id.iv_hideword, "field 'ivHideword'", ImageView.class);
    viewIvHideword = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. All four views share one handler, so
    // onViewClicked must tell them apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hideword_new, "field 'ivHidewordNew' and method 'onViewClicked'");
    target.ivHidewordNew = Utils.castView(view, R.id.iv_hideword_new, "field 'ivHidewordNew'", ImageView.class);
    viewIvHidewordNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hideword_new_again, "field 'ivHidewordNewAgain' and method 'onViewClicked'");
    target.ivHidewordNewAgain = Utils.castView(view, R.id.iv_hideword_new_again, "field 'ivHidewordNewAgain'", ImageView.class);
    viewIvHidewordNewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    // The guard makes a second unbind fail loudly instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the bindings count as gone even if a later step fails.
    this.target = null;

    target.etPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordAgain = null;
    target.ivHideword = null;
    target.ivHidewordNew = null;
    target.ivHidewordNewAgain = null;

    // Removing each listener drops the anonymous handler that references the activity.
    viewIvHideword.setOnClickListener(null);
    viewIvHideword = null;
    viewIvHidewordNew.setOnClickListener(null);
    viewIvHidewordNew = null;
    viewIvHidewordNewAgain.setOnClickListener(null);
    viewIvHidewordNewAgain = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
