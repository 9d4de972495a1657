/*
 * Binds NewsDetailActivity's own views on top of the base detail bindings, filling eight fields
 * and wiring seven click targets. The iv_tributary view both fills a field and calls
 * tributaryClick. The other six click targets have no field and all call onViewClicked, which
 * receives the tapped view so it can tell them apart. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps are filtered before they reach the activity.
 * unbind first lets the base class clear its bindings, then nulls these fields and detaches every
 * listener.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.widget.CircleTextProgressbar;
import com.ralnoro.nhd.ui.widget.DivergeView;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> extends BaseDetailActivity_ViewBinding<T> {
  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View tributaryView;
  private View shareView;
  private View commentCountView;
  private View commentIconView;
  private View collectView;
  private View moreView;
  private View sendView;

  @UiThread
  public NewsDetailActivity_ViewBinding(final T target, View source) {
    // The base class binds its fields first and keeps target, which unbind reads back.
    super(target, source);

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llCommentOperate = Utils.findRequiredViewAsType(source, R.id.ll_comment_operate, "field 'llCommentOperate'", LinearLayout.class);
    target.llCommentBar = Utils.findRequiredViewAsType(source, R.id.ll_comment_bar, "field 'llCommentBar'", RelativeLayout.class);
    target.divergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'divergeView'", DivergeView.class);
    // The description string names both the field and the handler, which are used in the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_tributary, "field 'ivTributary' and method 'tributaryClick'");
    // castView checks that the view found is an ImageView before it is stored in the field.
    target.ivTributary = Utils.castView(view, R.id.iv_tributary, "field 'ivTributary'", ImageView.class);
    tributaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tributaryClick();
      }
    });
    target.cpCountdown = Utils.findRequiredViewAsType(source, R.id.cp_countdown, "field 'cpCountdown'", CircleTextProgressbar.class);
    target.llwebLoading = Utils.findRequiredViewAsType(source, R.id.llwebLoading, "field 'llwebLoading'", LinearLayout.class);
    target.lldetailContainer = Utils.findRequiredViewAsType(source, R.id.lldetailContainer, "field 'lldetailContainer'", LinearLayout.class);
    // The share, comment count, comment icon, collect, more and send views get only a handler and
    // are not stored in any target field.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "method 'onViewClicked'");
    commentCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_count, "method 'onViewClicked'");
    commentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, and the subclass fields are then
    // cleared through that local.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
    target.llCommentOperate = null;
    target.llCommentBar = null;
    target.divergeView = null;
    target.ivTributary = null;
    target.cpCountdown = null;
    target.llwebLoading = null;
    target.lldetailContainer = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    tributaryView.setOnClickListener(null);
    tributaryView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    commentCountView.setOnClickListener(null);
    commentCountView = null;
    commentIconView.setOnClickListener(null);
    commentIconView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
