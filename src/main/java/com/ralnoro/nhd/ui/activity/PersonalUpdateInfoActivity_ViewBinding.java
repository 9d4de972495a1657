/*
 * Connects PersonalUpdateInfoActivity to its layout. The constructor looks up each required view
 * by id in source and stores it in the activity's fields, then gives each of the seven editable
 * rows a debouncing click listener that forwards to target.onViewClicked. unbind reverses this: it
 * nulls the activity's fields, detaches the listeners and drops the row references. It is meant to
 * run once after construction, and a second call throws IllegalStateException.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalUpdateInfoActivity_ViewBinding<T extends PersonalUpdateInfoActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    protected T target;

    /**
     * Row views are kept only so unbind can remove their click listeners.
     */
    private View viewUpdateHead;

  private View viewNickName;

  private View viewAge;

  private View viewSex;

  private View viewWechat;

  private View viewJob;

  private View viewEducation;

    @UiThread
    public PersonalUpdateInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
      // findRequiredViewAsType throws when the id is missing from source or the view has a
      // different type; the quoted field name identifies the field in that error.
      target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
      target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
      target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
      target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
      target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
      target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
      target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
      target.llJobEdu = Utils.findRequiredViewAsType(source, R.id.ll_job_edu, "field 'llJobEdu'", LinearLayout.class);
    // The same local variable is reused for each row lookup before its reference is stored in a
    // field.
    view = Utils.findRequiredView(source, R.id.ll_update_head, "method 'onViewClicked'");
    viewUpdateHead = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before clicks are
        // re-enabled on the main thread, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onViewClicked'");
    viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    viewAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "method 'onViewClicked'");
    viewJob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onViewClicked'");
    viewEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since the first call leaves target null.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");


    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvWechat = null;
    target.tvPhone = null;
    target.tvJob = null;
    target.tvEducation = null;
    target.llJobEdu = null;

    // Each listener is detached before its view reference is dropped, so the rows no longer call
    // into the activity after unbind.
    viewUpdateHead.setOnClickListener(null);
    viewUpdateHead = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewAge.setOnClickListener(null);
    viewAge = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewJob.setOnClickListener(null);
    viewJob = null;
    viewEducation.setOnClickListener(null);
    viewEducation = null;

        this.target = null;
  }
}
