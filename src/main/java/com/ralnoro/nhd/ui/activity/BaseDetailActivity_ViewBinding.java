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
 * Binds the detail screens' shared views: the comment input, the favourite icon, the comment
 * count, and the comment bar that opens the input.
 */
public class BaseDetailActivity_ViewBinding<T extends BaseDetailActivity> implements Unbinder {
  /**
   * Null once unbind has run; a second unbind throws.
   */
  protected T target;

  private View commentBarView;

  @UiThread
  public BaseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing. Every detail layout therefore needs
    // et_content, ll_input_box, iv_collect, tv_comment_count and ll_comment_bar.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llInputBox = Utils.findRequiredView(source, R.id.ll_input_box, "field 'llInputBox'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    commentBarView = Utils.findRequiredView(source, R.id.ll_comment_bar, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // opens the input once.
    commentBarView.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.llInputBox = null;
    target.ivCollect = null;
    target.tvCommentCount = null;

    // The listener captures the activity, so it is cleared before the view reference is dropped.
    commentBarView.setOnClickListener(null);
    commentBarView = null;

    this.target = null;
  }
}
