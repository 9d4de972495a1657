/*
 * Extends the base detail binding for the video detail screen. The parent constructor binds the
 * shared fields first, then this one binds the comment list, refresh layout, player, countdown and
 * action icons. Most clicks go to target.onViewClicked(view); only the tributary icon calls
 * tributaryClick(), which takes no view. unbind lets the parent clean up first, then clears this
 * class's fields and detaches its seven listeners.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.video.LandLayoutVideo;
import com.ralnoro.nhd.ui.widget.CircleTextProgressbar;
import com.ralnoro.nhd.ui.widget.DivergeView;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> extends BaseDetailActivity_ViewBinding<T> {
  /**
   * One field per clickable view, kept so unbind can remove that view's listener.
   */
  private View viewIvTributary;

  private View viewIvMore;

  private View viewIvShare;

  private View viewTvCommentCount;

  private View viewIvCommentCount;

  private View viewIvCollect;

  private View viewTvSend;

  @UiThread
  public VideoDetailActivity_ViewBinding(final T target, View source) {
    // The parent binding runs first, so its fields are set before any of the lookups below.
    super(target, source);

    View view;
    // Each required lookup throws at construction if the id is missing or the view has a different
    // type, so a layout change that drops one of these ids fails at once.
    target.llCommentOperate = Utils.findRequiredViewAsType(source, R.id.ll_comment_operate, "field 'llCommentOperate'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The player field is typed as LandLayoutVideo, so the layout view with this id must be that
    // class.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    target.llCommentBar = Utils.findRequiredViewAsType(source, R.id.ll_comment_bar, "field 'llCommentBar'", RelativeLayout.class);
    target.divergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'divergeView'", DivergeView.class);
    // The tributary icon is both a field and a click target; its handler calls tributaryClick()
    // with no argument, unlike the other handlers.
    view = Utils.findRequiredView(source, R.id.iv_tributary, "field 'ivTributary' and method 'tributaryClick'");
    target.ivTributary = Utils.castView(view, R.id.iv_tributary, "field 'ivTributary'", ImageView.class);
    viewIvTributary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tributaryClick();
      }
    });
    // The countdown progress bar and divergeView get fields only and no click handler here.
    target.cpCountdown = Utils.findRequiredViewAsType(source, R.id.cp_countdown, "field 'cpCountdown'", CircleTextProgressbar.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share, both comment count views, collect and send are bound only for clicks and have no
    // fields, so the activity reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "method 'onViewClicked'");
    viewTvCommentCount = view;
    // The text and icon comment-count views get separate handlers, and onViewClicked receives
    // whichever of the two was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_count, "method 'onViewClicked'");
    viewIvCommentCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs, and the fields below are cleared
    // through that copy.
    T target = this.target;

    // The parent unbinding runs first, before this class clears its own fields.
    super.unbind();

    // Only fields that hold views are nulled; the click-only views have no fields to clear.
    target.llCommentOperate = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.detailPlayer = null;
    target.llCommentBar = null;
    target.divergeView = null;
    target.ivTributary = null;
    target.cpCountdown = null;
    target.ivMore = null;

    // Detaching listeners drops the anonymous handlers, which reference the activity, from views
    // that may outlive it.
    viewIvTributary.setOnClickListener(null);
    viewIvTributary = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvCommentCount.setOnClickListener(null);
    viewTvCommentCount = null;
    viewIvCommentCount.setOnClickListener(null);
    viewIvCommentCount = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
