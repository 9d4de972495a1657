/*
 * Android screen that plays one video and shows, below the player, a list made of a header, an ad
 * slot, related videos, hot comments and paged latest comments. From that list and the bottom bar
 * the user can comment, reply, like, collect, follow, share, dislike or complain. initView reads
 * the intent ids and wires the views, then onRefresh starts a chain: requestDetail, then on
 * success requestRecommend, then requestComments, whose result goes through showComments and
 * buildItems into the adapter. pageIndex, video, newsGroup, hotComments and the reply pair
 * replyTarget/replyRoot are shared by these steps. A countdown ring started when playback is
 * prepared asks the server for a reading reward once it completes, unless the user has seeked.
 */
package com.ralnoro.nhd.ui.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.callback.EmptyVideoCallback;
import com.ralnoro.nhd.callback.OperationListener;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.data.bean.CommentGroup;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.data.bean.NewsGroup;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.data.bean.Video;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.DialogHelper;
import com.ralnoro.nhd.helper.DivergeController;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.PopupQueue;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.adapter.VideoDetailAdapter;
import com.ralnoro.nhd.ui.adapter.item.VideoDetailItem;
import com.ralnoro.nhd.ui.video.LandLayoutVideo;
import com.ralnoro.nhd.ui.widget.CircleTextProgressbar;
import com.ralnoro.nhd.ui.widget.CustomLoadMoreView;
import com.ralnoro.nhd.ui.widget.DislikePopup;
import com.ralnoro.nhd.ui.widget.DivergeView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.ralnoro.nhd.ui.widget.SharePopup;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the swipe-refresh listener so a pull restarts the whole chain at page 1, and the
 * adapter load-more listener so reaching the list end fetches the next comment page only.
 */
public class VideoDetailActivity extends BaseDetailActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.cp_countdown)
    CircleTextProgressbar cpCountdown;
    @BindView(R.id.detail_player)
    LandLayoutVideo detailPlayer;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_tributary)
    ImageView ivTributary;
    @BindView(R.id.ll_comment_bar)
    RelativeLayout llCommentBar;
    @BindView(R.id.ll_comment_operate)
    LinearLayout llCommentOperate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set to the most recently initialized activity in initView, giving other code a static handle
     * to the live screen.
     */
    public static VideoDetailActivity instance = null;
    /**
     * Inflated in setupViews; tapping either view reruns onRefresh. emptyView is installed by
     * showComments when nothing at all was loaded.
     */
    private View errorView;
    private View emptyView;

    private VideoDetailAdapter adapter;
    /**
     * 1-based comment page. onRefresh resets it to 1 and onLoadMoreRequested increments it. Page 1
     * also decides whether the list is cleared and whether the header sections are built.
     */
    private int pageIndex = 1;

    /**
     * Replaced on every event with what 110 in onMessageEvent; stopped in onPause.
     */
    private DivergeController tributeAnimator;

    /**
     * From the intent extras. newsId drives the detail and comment requests and is the default
     * parent id of a new comment; newsKey and newsCid are only sent with the read-reward request.
     */
    private String newsId = "";
    private String newsKey = "";
    private String newsCid = "";

    /**
     * Parsed detail; null until requestDetail first succeeds, and replaced on every successful
     * refresh.
     */
    Video video = null;
    /**
     * Related videos from requestRecommend. A failed recommend request leaves the value from the
     * previous load in place.
     */
    private NewsGroup newsGroup = null;
    /**
     * Replaced only when page 1 of the comment list arrives, so later pages keep showing the same
     * hot section.
     */
    private List<Comment> hotComments = new ArrayList<>();
    /**
     * buildItems adds the page-1 sections only while this is false, and showComments sets it to
     * false after each build.
     */
    private boolean headerAdded = false;

    private LinearLayoutManager layoutManager = null;
    /**
     * Adapter position that the deferred alignment in onScrolled moves to the top;
     * toggleCommentScroll sets it before calling scrollToPosition.
     */
    private int mIndex = 0;
    /**
     * True after the comment icon jumped to the comments, so the next tap scrolls back to position
     * 0.
     */
    private boolean commentScrolled = false;
    /**
     * replyTarget is the comment whose reply list receives the new reply. replyRoot, when set, is
     * the thread root whose ids and nickname are used instead. sendComment clears both once its
     * request finishes.
     */
    private Comment replyTarget = null;
    private Comment replyRoot = null;

    /**
     * Created in initPlayer and kept disabled until onPrepared, so rotating the device before
     * playback starts does not switch to fullscreen.
     */
    private OrientationUtils orientationUtils;
    /**
     * Set by onPrepared. While false, a refresh rebuilds the player, and onConfigurationChanged
     * ignores rotation.
     */
    boolean isPlay = false;
    private boolean isPause = false;
    /**
     * Set by any seek-bar tap or screen-drag seek and never cleared here; once true,
     * requestContentRead sends nothing.
     */
    private boolean seekedByUser = false;
    /**
     * Set when scrollToPosition had to jump to a row below the visible range; the next onScrolled
     * consumes it.
     */
    private boolean scrollPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        instance = this;

        // Extras must be read before onRefresh, because the first request uses newsId.
        readIntentExtras();
        setupViews();
        onRefresh();
    }

    //region Init

    private void readIntentExtras() {
        // If the intent has no extras, getExtras() returns null and getString throws; the catch
        // then shows a toast and finishes the screen.
        try {
            newsId = getIntent().getExtras().getString("NEWS_ID_KEY");
        } catch (Exception ex) {
            ToastUtils.showLong("参数缺失");
            ActivityNavigator.finishWithAnim(this);
        }

        // Both values fall back to an empty string, whether only the key is absent or the whole
        // bundle is missing.
        try {
            newsKey = getIntent().getExtras().getString("NEWS_KEY_KEY", "");
            newsCid = getIntent().getExtras().getString("NEWS_CID_KEY", "");
        } catch (Exception ex) {
            newsKey = "";
            newsCid = "";
        }
    }

    private void setupViews() {
        ivMore.setVisibility(View.GONE);
        llCommentOperate.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The parent is passed so the inflated view gets proper layout params, and attachToRoot is
        // false so the adapter can own it through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(this::onErrorViewClick);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new VideoDetailAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With BaseQuickAdapter, the first 10 rows are shown without the alpha-in animation; only
        // rows after them fade in.
        adapter.setNotDoAnimationCount(10);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemChildLongClickListener(this::onItemChildLongClick);
        // Receives click events from reply rows nested inside a comment item and routes them to
        // handleReplyAction.
        adapter.setListener(this::handleReplyAction);

        // Finishes the deferred alignment started by scrollToPosition. After the jump, the target
        // row is laid out, so its child index is mIndex minus the first visible position. For
        // example, mIndex 12 with first visible 10 gives child 2; if that child's top is 340 px,
        // scrollBy(0, 340) brings it to the top.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollPending) {
                    // Cleared before scrollBy, because scrollBy fires onScrolled again and would
                    // otherwise repeat the alignment.
                    scrollPending = false;
                    int offset = mIndex - layoutManager.findFirstVisibleItemPosition();
                    if (offset >= 0 && offset < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(offset).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });

        // This only configures the ring; it starts counting from showRewardCountdown once the
        // player is prepared.
        initTributaryCountdown();
    }

    final void onEmptyViewClick(View view) {
        onRefresh();
    }

    final void onErrorViewClick(View view) {
        onRefresh();
    }

    /**
     * A tap on the header opens the author's page by member id. A tap on a related row opens that
     * video with its id, key and cid. Other row types ignore taps.
     */
    final void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
        VideoDetailItem item = this.adapter.getItem(position);
        if (item.getItemType() == VideoDetailItem.TYPE_HEADER) {
            ActivityRouter.openAuthorPage(String.valueOf(video.member.id));
        } else if (item.getItemType() == VideoDetailItem.TYPE_RECOMMEND) {
            // Reads the same row as getItem(position), through the backing list.
            News model = this.adapter.getData().get(position).news;
            ActivityRouter.openVideo(String.valueOf(model.id), model.key, model.cid);
        }
    }

    /**
     * The follow button acts only for a logged-in user. In a comment row, the praise count or icon
     * likes the comment, and tapping the text starts a reply to that comment.
     */
    final void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        VideoDetailItem item = this.adapter.getItem(position);
        if (item.getItemType() == VideoDetailItem.TYPE_HEADER) {
            if (view.getId() == R.id.tv_follow && AppInitializer.isLoggedIn())
                toggleFollow();
        } else if (item.getItemType() == VideoDetailItem.TYPE_COMMENT) {
            if (view.getId() == R.id.tv_praise_count || view.getId() == R.id.iv_praise) {
                likeComment(item.comment);
            } else if (view.getId() == R.id.tv_content) {
                // Cleared so that a thread root left from an earlier nested reply does not
                // redirect this top-level reply's hint and ids.
                replyRoot = null;
                setReplyTarget(item.comment);
            }
        }
    }

    /**
     * A long press on a comment's text opens the operation dialog with type 1, used for top-level
     * comments; nested replies pass type 2. Returning true consumes the long press for every child
     * view.
     */
    final boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailItem item = this.adapter.getItem(position);
        if (item.getItemType() == VideoDetailItem.TYPE_COMMENT) {
            switch (view.getId()) {
                case R.id.tv_content:
                    replyRoot = null;
                    showCommentOperation(item.comment, 1);
                    break;
            }
        }
        return true;
    }

    /**
     * Handles actions from nested reply rows. A null or empty act is ignored, and act names are
     * matched case-insensitively. A null root leaves any earlier replyRoot in place. The
     * reply_news_click action opens ReplyActivity for result with request code 0, passing the
     * comment and a content type of "3".
     */
    final void handleReplyAction(String act, final Comment comment, final Comment root) {
        if (!TextUtils.isEmpty(act)) {
            if (act.equalsIgnoreCase("content_reply_click")) {
                if (root != null) {
                    replyRoot = root;
                }
                if (comment != null) {
                    setReplyTarget(comment);
                }
            } else if (act.equalsIgnoreCase("content_reply_long_click")) {
                if (root != null) {
                    replyRoot = root;
                }
                if (comment != null) {
                    showCommentOperation(comment, 2);
                }
            } else if (act.equalsIgnoreCase("reply_news_click")) { //跳转到回复
                Bundle bundle = new Bundle();
                bundle.putSerializable("NEWS_CONTENT_TYPE", "3");
                bundle.putSerializable("COMMENT_BEAN", comment);
                ActivityNavigator.startActivityForResult(this, ReplyActivity.class, bundle, 0);
            }
        }
    }

    /**
     * Shows the filled collect icon when has_like is 1 and the outline icon otherwise. It hides
     * the comment badge when the count is 0 or less, then reveals the bottom bar. Any exception
     * from these view updates is swallowed, and nothing happens while video is null.
     */
    final void refreshCollectInfo() {
        try {
            if (video != null) {
                Glide.with(AppApplication.getAppContext()).load(video.has_like == 1 ? R.drawable.details_encollect : R.drawable.details_collect).into(ivCollect);
                if (video.comment_num > 0) {
                    tvCommentCount.setText(String.valueOf(video.comment_num));
                    tvCommentCount.setVisibility(View.VISIBLE);
                } else {
                    tvCommentCount.setVisibility(View.GONE);
                }

                llCommentBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the player from the loaded detail: a center-cropped cover as the thumbnail, a hidden
     * title, and the back button wired to close the screen. Playback options are set next, and
     * startPlayLogic starts playing at once.
     */
    final void initPlayer() {
        if (video != null) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(AppApplication.getAppContext(), video.cover, imageView);

            detailPlayer.getTitleTextView().setVisibility(View.GONE);
            detailPlayer.getBackButton().setOnClickListener(this::onBackClick);
            orientationUtils = new OrientationUtils(VideoDetailActivity.this, detailPlayer);
            orientationUtils.setEnable(false);

            // Touch gestures are on, automatic rotation is off, fullscreen can be locked, seeking
            // uses a 1:1 ratio, and the HD address plays without caching.
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            gsyVideoOption.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setSeekRatio(1F)
                    .setUrl(video.addresses.hd.url)
                    .setCacheWithPlay(false)
                    .setVideoTitle(video.title)
                    .setShowPauseCover(false)
                    .setStandardVideoAllCallBack(new EmptyVideoCallback() {
                        // Playback is ready, so rotation is now allowed, isPlay is recorded, and
                        // the reward countdown starts for reward videos.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            orientationUtils.setEnable(true);
                            isPlay = true;

                            showRewardCountdown();
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                        }

                        // Both kinds of manual seek set seekedByUser, which stops the read reward
                        // from being requested.
                        @Override
                        public void onClickSeekbar(String url, Object... objects) {
                            super.onClickSeekbar(url, objects);

                            seekedByUser = true;
                        }

                        @Override
                        public void onTouchScreenSeekPosition(String url, Object... objects) {
                            super.onTouchScreenSeekPosition(url, objects);

                            seekedByUser = true;
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                        }

                        @Override
                        public void onClickStartError(String url, Object... objects) {
                            super.onClickStartError(url, objects);
                        }

                        // Returns the activity to portrait after fullscreen closes.
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }
                        }
                    })
                    .setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            if (orientationUtils != null) {
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    })
                    .build(detailPlayer);

            // resolveByClick rotates to landscape before the fullscreen window player opens.
            detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orientationUtils.resolveByClick();
                    detailPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
                }
            });

            detailPlayer.startPlayLogic();
        }
    }

    final void onBackClick(View view) {
        ActivityNavigator.finishWithAnim(this);
    }

    //endregion

    //region Reward

    private void showRewardCountdown() {
        // Only videos flagged is_reward show the reward icon and run the countdown.
        if (video != null && video.is_reward) {
            ivTributary.setVisibility(View.VISIBLE);
            cpCountdown.setVisibility(View.VISIBLE);
            cpCountdown.start();
        }
    }

    /**
     * The duration comes from heartSettings.countdown when it is positive, otherwise 7000 ms. The
     * ring line is 3 dp, converted to pixels. Listener id 1 is the value onTributaryProgress
     * checks.
     */
    private void initTributaryCountdown() {
        cpCountdown.setOutLineColor(Color.TRANSPARENT);
        if (AppState.heartSettings != null && AppState.heartSettings.countdown > 0) {
            cpCountdown.setTimeMillis(AppState.heartSettings.countdown);
        } else {
            cpCountdown.setTimeMillis(7000);//默认7秒
        }
        cpCountdown.setProgressColor(Color.parseColor("#88F4201D"));
        cpCountdown.setProgressLineWidth(SizeUtils.dp2px(3));
        cpCountdown.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        cpCountdown.setOnProgressListener(1, this::onTributaryProgress);
    }

    /**
     * what is the id registered in initTributaryCountdown. At 100 or more the countdown is over:
     * both views hide and the reward request is sent. Any lower value keeps them visible.
     */
    final void onTributaryProgress(int what, int progress) {
        if (what == 1) {
            if (progress >= 100) {
                ivTributary.setVisibility(View.GONE);
                cpCountdown.setVisibility(View.GONE);

                requestContentRead();
            } else {
                cpCountdown.setVisibility(View.VISIBLE);
                ivTributary.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the read report with cid, key and the member id, which is empty when no user is logged
     * in. A reward is shown only when amount parses as a positive int. For example, "20" shows the
     * reward toast and logs an analytics event with the member id, while "0" or "" show nothing. A
     * non-integer such as "1.5" throws NumberFormatException, which is swallowed. Request errors
     * are only logged.
     */
    private void requestContentRead() {
        //手动拖动过的不请求
        if (!seekedByUser) {
            String memberId = "";
            if (AppState.currentUser != null && !TextUtils.isEmpty(AppState.currentUser.member_id))
                memberId = AppState.currentUser.member_id;

            // memberId is reassigned above, so the anonymous callback needs this final copy to
            // capture it.
            final String memberIdValue = memberId;

            ApiClient.getInstance().readContent(newsCid, newsKey, memberId, "", new com.zhouyou.http.c.g<ResultData>() {
                @Override
                public void ev(ResultData result) {
                    try {
                        //获取到奖励
                        if (!TextUtils.isEmpty(result.amount) && Integer.parseInt(result.amount) > 0) {
                            DialogHelper.showRewardToast(VideoDetailActivity.this, "奖励已入账", result.amount);

                            HashMap<String, String> map = new HashMap<>();
                            map.put("memberId", memberIdValue);
                            com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Read_Video_Reward_Count", map);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException e) {
                    LogUtils.d("requestContentRead error:" + CommonUtils.toErrorMessage(e));
                }
            });
        }
    }

    //endregion

    //region Comment Operation

    @OnClick({R.id.iv_collect, R.id.iv_share, R.id.iv_more, R.id.iv_comment_count, R.id.tv_comment_count, R.id.tv_send})
    @Override
    public void onViewClicked(View view) {
        // super runs first so the base class handles its own ids; this switch then dispatches the
        // bottom-bar ids bound in the annotation.
        super.onViewClicked(view);

        switch (view.getId()) {
            case R.id.iv_collect:
                toggleCollect();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.iv_comment_count:
            case R.id.tv_comment_count:
                toggleCommentScroll();
                break;
            case R.id.tv_send:
                sendComment();
                break;
        }
    }

    @OnClick(R.id.iv_tributary)
    public void tributaryClick() {
        // checkLogin(false) gates the income guide page; the URL comes from heartSettings.
        if (AppInitializer.checkLogin(false)) {
            ActivityRouter.openWebView("我的收入", AppState.heartSettings.h5_url.member_income_guide);
        }
    }

    /**
     * type is forwarded to the dialog: 1 for top-level comments and 2 for nested replies. A
     * complaint opens the complaint page with the comment_id appended as a query parameter.
     */
    public void showCommentOperation(final Comment comment, int type) {
        // Each entry of the operation dialog acts only for logged-in users.
        DialogHelper.showOperationDialog(this, type, new OperationListener() {
            @Override
            public void onReply() {
                if(AppInitializer.isLoggedIn())
                    setReplyTarget(comment);
            }

            @Override
            public void onPraise() {
                if(AppInitializer.isLoggedIn())
                    likeComment(comment);
            }

            @Override
            public void onComplain() {
                if(AppInitializer.isLoggedIn())
                    ActivityRouter.openWebView("投诉", AppState.heartSettings.share_ts_url + "?comment_id=" + comment.comment_id);
            }
        });
    }

    private void setReplyTarget(Comment comment) {
        Comment targetComment = comment;
        if (replyRoot != null) {
            targetComment = replyRoot;
        }

        String hint = "";

        if (!TextUtils.isEmpty(targetComment.nickname)) {
            hint = MessageFormat.format("@{0}", targetComment.nickname);
        } else {
            hint = "回复";
        }
        setHintAndFocus(hint);

        replyTarget = comment;
    }

    /**
     * An empty hint keeps the current one. The input box opens 100 ms later through a Handler on
     * the calling thread's looper.
     */
    private void setHintAndFocus(String hint) {
        if (!TextUtils.isEmpty(hint))
            etContent.setHint(hint);
        new Handler().postDelayed(this::openInputBox, 100);
    }

    final void openInputBox() {
        showInputBox();
    }

    /**
     * Prefers the hot-comments title and falls back to the latest-comments title. For example, a
     * hot title at position 5 stores mIndex 5 and scrolls there. A second tap, or a list without
     * either title, scrolls to position 0.
     */
    private void toggleCommentScroll() {
        int index = findItemIndex(VideoDetailItem.TYPE_HOT_TITLE);
        if (index == -1)
            index = findItemIndex(VideoDetailItem.TYPE_LATEST_TITLE);

        if (index != -1 && !commentScrolled) {
            mIndex = index;
            scrollToPosition(index);
            commentScrolled = true;
        } else {
            scrollToPosition(0);
            commentScrolled = false;
        }
    }

    /**
     * Scrolls the list so that the adapter position ends up at the top. mIndex must already hold
     * the position when the deferred path is taken, because onScrolled reads mIndex instead.
     */
    public void scrollToPosition(int position) {
        // For a target at or above the first visible row, a plain scrollToPosition is enough to
        // bring it to the top.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // position lies between firstItem and lastItem here, so position - firstItem is a valid
            // child index among the laid-out rows.
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            // target is below the visible range: jump there, then align it to the top in onScrolled
            recyclerView.scrollToPosition(position);
            scrollPending = true;
        }
    }

    //endregion

    //region Operation

    private void toggleCollect() {
        // Sends the current collect state to switchFavorite. The handler gets what 0 on failure,
        // with an optional message in obj, and what 1 on success.
        if (video != null) {
            switchFavorite(video.has_like == 1, String.valueOf(video.id), "", new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 0:
                            if (msg.obj != null) {
                                ToastUtils.showLong(msg.obj.toString());
                            }
                            break;
                        case 1:
                            // The toast is chosen before has_like flips, so it describes the
                            // action just done.
                            if (video.has_like == 1) {
                                ToastUtils.showLong("取消成功");
                            } else {
                                ToastUtils.showLong("收藏成功");
                            }

                            if (video.has_like == 1) {
                                video.has_like = 0;
                            } else {
                                video.has_like = 1;
                            }

                            // The count follows the new state and never goes below zero. For
                            // example, un-collecting at collect_num 0 gives -1, which is reset to
                            // 0.
                            if (video.has_like == 1) {
                                video.collect_num++;
                            } else {
                                video.collect_num--;
                                if (video.collect_num < 0)
                                    video.collect_num = 0;
                            }
                            refreshCollectInfo();
                            break;
                    }
                }
            });
        }
    }

    /**
     * An empty input only shows a toast. Otherwise the input box closes and the ids are chosen as
     * described below.
     */
    private void sendComment() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入评论");
        } else {
            hideInputBox();

            // Defaults target the news item itself. When replying, the ids come from replyRoot in
            // preference to replyTarget, so a reply inside a thread is filed against the thread
            // root. A replyRoot left from a menu that was not used for a reply is ignored.
            String parentId = newsId, commentId = "", memberId = "", refCommentId = "";
            if (replyTarget != null && replyRoot != null) {
                parentId = replyRoot.content_id;
                commentId = String.valueOf(replyRoot.comment_id);
                memberId = String.valueOf(replyRoot.member_id);
                refCommentId = String.valueOf(replyRoot.ref_comment_id);
            } else if (replyTarget != null) {
                parentId = replyTarget.content_id;
                commentId = String.valueOf(replyTarget.comment_id);
                memberId = String.valueOf(replyTarget.member_id);
                refCommentId = String.valueOf(replyTarget.ref_comment_id);
            }

            postComment(parentId, content, "", commentId, memberId, refCommentId, new DataCallback() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null) {
                        String result = object.toString();
                        if (CommonUtils.isSuccess(result)) {
                            String dataStr = CommonUtils.getResultData(result);
                            Comment comment = JsonUtils.fromJson(dataStr, Comment.class);
                            // This choice needs replyTarget to be still set, which is why both
                            // reply fields are cleared only after it.
                            if (replyTarget != null) {
                                appendReply(comment);
                            } else {
                                insertNewComment(comment);
                            }
                            ToastUtils.showLong("提交成功");
                        } else {
                            ToastUtils.showLong(CommonUtils.getResultMessage(result));
                        }
                    }
                    // Cleared on success, on a null response and on failure alike, so the next
                    // send defaults to a top-level comment.
                    replyTarget = null;
                    replyRoot = null;
                }

                @Override
                public void onFailure(String msg) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtils.showLong(msg);

                    replyTarget = null;
                    replyRoot = null;
                }
            });
        }
    }

    /**
     * Fills the author fields from the current user before showing the reply, and ref_nickname
     * from the thread root when there is one. The reply is appended to replyTarget's list and its
     * reply_number is incremented. The whole list redraws because reply rows live inside their
     * parent comment's item.
     */
    private void appendReply(Comment reply) {
        if (reply != null) {
            reply.avatar = AppState.currentUser.avatar;
            reply.nickname = AppState.currentUser.nickname;
            if (replyRoot != null)
                reply.ref_nickname = replyRoot.nickname;

            if (replyTarget.reply_list == null)
                replyTarget.reply_list = new ArrayList<>();

            replyTarget.reply_list.add(reply);
            replyTarget.reply_number++;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The new comment goes first under the latest-comments title. For example, a title at 8 gives
     * an insert at 9. With no title and 6 rows, the title is appended at 6, size becomes 7, and
     * the comment goes in at 7. The comment count then rises by one.
     */
    private void insertNewComment(Comment comment) {
        if (comment != null) {
            comment.avatar = AppState.currentUser.avatar;
            comment.nickname = AppState.currentUser.nickname;

            int index = findItemIndex(VideoDetailItem.TYPE_LATEST_TITLE);
            if (index == -1) {
                VideoDetailItem newTitle = new VideoDetailItem(VideoDetailItem.TYPE_LATEST_TITLE, "- 最新评论 -");
                adapter.getData().add(newTitle);

                index = adapter.getData().size();
                if (index <= 0) {
                    index = 0;
                }
            } else {
                index += 1;
            }

            VideoDetailItem item = new VideoDetailItem(VideoDetailItem.TYPE_COMMENT, comment);
            adapter.getData().add(index, item);
            adapter.notifyDataSetChanged();

            if (video != null) {
                video.comment_num++;
                refreshCollectInfo();
            }

            final int scrollIndex = index;
            // Posted 100 ms later on the main looper so the RecyclerView has laid out the new row
            // before scrollToPosition reads the visible positions.
            new Handler(getMainLooper()).postDelayed(() -> onScrollRequest(scrollIndex), 100);
        }
    }

    final void onScrollRequest(int index) {
        scrollToPosition(index);
    }

    /**
     * Calls cancelFollow or batchFollow for the author, depending on has_follow. A loading dialog
     * covers the request and is stopped on success and on failure. Success flips has_follow,
     * redraws the header and broadcasts event code 107.
     */
    private void toggleFollow() {
        if (video.has_follow == 1) {
            LoadingDialog.show();
            ApiClient.getInstance().cancelFollow(String.valueOf(video.member.id), new com.zhouyou.http.c.g<List<ResultData>>() {
                @Override
                public void ev(List<ResultData> object) {
                    onSuccess(object);
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }

                // A plain helper, not an override; ev forwards the parsed result to it.
                public void onSuccess(List<ResultData> resultData) {
                    video.has_follow = 0;
                    adapter.notifyDataSetChanged();
                    ToastUtils.showLong("取消成功");
                    LoadingDialog.stop();

                    EventPoster.postWhat(107);
                }
            });
        } else {
            LoadingDialog.show();
            ApiClient.getInstance().batchFollow(String.valueOf(video.member.id), new com.zhouyou.http.c.g<List<ResultData>>() {
                @Override
                public void ev(List<ResultData> object) {
                    onSuccess(object);
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }

                public void onSuccess(List<ResultData> resultData) {
                    video.has_follow = 1;
                    adapter.notifyDataSetChanged();
                    ToastUtils.showLong("关注成功");
                    LoadingDialog.stop();

                    EventPoster.postWhat(107);
                }
            });
        }
    }

    /**
     * A comment with has_liked 1 is refused locally without a request. On success, the like flag
     * and count are updated in memory and the list redraws, without fetching the comment again.
     */
    private void likeComment(final Comment comment) {
        if (comment != null) {
            if (comment.has_liked == 1) {
                ToastUtils.showLong("您已经点过赞了");
            } else {
                ApiClient.getInstance().likeComment(String.valueOf(comment.content_id), String.valueOf(comment.comment_id),
                        "add", new com.zhouyou.http.c.g<List<ResultData>>() {
                    @Override
                    public void ev(List<ResultData> object) {
                        onSuccess(object);
                    }

                    @Override
                    public void a(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    }

                    public void onSuccess(List<ResultData> resultData) {
                        comment.has_liked = 1;
                        comment.like_num = comment.like_num + 1;
                        adapter.notifyDataSetChanged();
                        ToastUtils.showLong("点赞成功");
                    }
                });
            }
        }
    }

    //endregion

    //region Requests

    @Override
    public void onRefresh() {
        // Resets paging, restarts the request chain, and asks PopupQueue for any popups tagged for
        // this screen.
        pageIndex = 1;
        requestDetail();

        PopupQueue.getInstance().requestActivities(this, "detail_video");
    }

    @Override
    public void onLoadMoreRequested() {
        // Only the comment list is fetched for later pages; detail and related videos are not
        // requested again.
        pageIndex++;
        requestComments();
    }

    /**
     * On success, the detail is parsed and the bottom bar refreshed. The player is built only
     * while isPlay is false, and the chain continues to the related videos. On a server-level
     * failure, the spinner stops, the chain ends, and the back button is bound here because
     * initPlayer was not reached. A network failure also stops the spinner and ends the chain.
     */
    private void requestDetail() {
        swipeRefreshLayout.setRefreshing(true);

        ApiClient.getInstance().getVideoDetail(String.valueOf(newsId), new com.zhouyou.http.c.g<String>() {
            @Override
            public void ev(String object) {
                onDetailLoaded(object);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                swipeRefreshLayout.setRefreshing(false);
            }

            public void onDetailLoaded(String response) {
                if (CommonUtils.isSuccess(response)) {
                    String dataString = CommonUtils.getResultData(response);
                    video = JsonUtils.fromJson(dataString, Video.class);
                    refreshCollectInfo();
                    if (!isPlay)
                        initPlayer();
                    requestRecommend();

                    com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Read_Video_Count");
                } else {
                    ToastUtils.showLong(CommonUtils.getResultMessage(response));
                    swipeRefreshLayout.setRefreshing(false);
                    detailPlayer.getBackButton().setOnClickListener(this::onBackButtonClick);
                }
            }

            final void onBackButtonClick(View v) {
                ActivityNavigator.finishWithAnim(VideoDetailActivity.this);
            }
        });
    }

    /**
     * The spinner stays on through this step. Success and failure both continue to
     * requestComments, so comments load even when related videos fail.
     */
    final void requestRecommend() {
        swipeRefreshLayout.setRefreshing(true);

        String videoId = "";
        if (video != null)
            videoId = String.valueOf(video.id);

        ApiClient.getInstance().getRecommend(videoId, "3", new com.zhouyou.http.c.g<NewsGroup>() {
            @Override
            public void ev(NewsGroup object) {
                onRecommendLoaded(object);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                LogUtils.d("requestContentReCommend error：" + CommonUtils.toErrorMessage(e));

                requestComments();
            }

            public void onRecommendLoaded(NewsGroup group) {
                newsGroup = group;

                requestComments();
            }
        });
    }

    /**
     * Fetches the page given by pageIndex. hotComments is taken only from page 1, and the recent
     * list goes to showComments. A null group changes nothing but the spinner. On failure,
     * showComments(null) still rebuilds page 1 from the header, related and hot sections, and
     * marks load-more as ended.
     */
    private void requestComments() {
        ApiClient.getInstance().getCommentList(String.valueOf(newsId), String.valueOf(pageIndex),
                "1", new com.zhouyou.http.c.g<CommentGroup>() {
            @Override
            public void ev(CommentGroup object) {
                onHotListLoaded(object);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                LogUtils.d("requestHotList error：" + CommonUtils.toErrorMessage(e));

                showComments(null);
                swipeRefreshLayout.setRefreshing(false);
            }

            public void onHotListLoaded(CommentGroup commentGroup) {
                if (commentGroup != null) {
                    if (pageIndex == 1)
                        hotComments = commentGroup.hot;

                    showComments(commentGroup.recent);
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    //endregion

    private void showComments(List<Comment> comments) {
        // The empty view is shown only when there are no related videos, no hot comments and no
        // recent comments. A non-null newsGroup with an empty data list still counts as content.
        if ((newsGroup == null) &&
                (hotComments == null || hotComments.size() <= 0) &&
                (comments == null || comments.size() <= 0)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(emptyView);

            llCommentBar.setVisibility(View.GONE);
        } else {
            // Page 1 replaces the list and later pages append to it. A non-empty page keeps
            // load-more open. An empty page calls loadMoreEnd, so the adapter stops asking for
            // more; for example, an empty page 3 ends paging.
            if (pageIndex == 1) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();

                adapter.addData(buildItems(comments));
                if (comments != null && comments.size() > 0) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.addData(buildItems(comments));
                if (comments != null && comments.size() > 0) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            }

            headerAdded = false;
        }
    }

    /**
     * Builds rows in display order: header, ad slot, related title and items, hot title and items,
     * then the latest title and recent comments. For example, page 1 with a video, 3 related, 2
     * hot and 10 recent gives 2 + 4 + 3 + 11 = 20 rows. Later pages add only comment rows, without
     * titles.
     */
    private List<VideoDetailItem> buildItems(List<Comment> comments) {
        List<VideoDetailItem> items = new ArrayList<>();

        if (pageIndex == 1 && !headerAdded) {
            if (video != null) {
                items.add(new VideoDetailItem(VideoDetailItem.TYPE_HEADER, video));
            }

            items.add(new VideoDetailItem(VideoDetailItem.TYPE_VIDEO_AD));

            if (newsGroup != null && newsGroup.data != null && newsGroup.data.size() > 0) {
                items.add(new VideoDetailItem(VideoDetailItem.TYPE_RELATED_TITLE, "- 相关视频 -"));
                for (int i = 0; i < newsGroup.data.size(); i++) {
                    items.add(new VideoDetailItem(VideoDetailItem.TYPE_RECOMMEND, newsGroup.data.get(i)));
                }
            }

            if (hotComments != null && hotComments.size() > 0) {
                items.add(new VideoDetailItem(VideoDetailItem.TYPE_HOT_TITLE, "- 热门评论 -"));
                for (int i = 0; i < hotComments.size(); i++) {
                    items.add(new VideoDetailItem(VideoDetailItem.TYPE_COMMENT, hotComments.get(i)));
                }
            }
        }

        if (comments != null && comments.size() > 0) {
            if (pageIndex == 1)
                items.add(new VideoDetailItem(VideoDetailItem.TYPE_LATEST_TITLE, "- 最新评论 -"));

            for (int i = 0; i < comments.size(); i++) {
                items.add(new VideoDetailItem(VideoDetailItem.TYPE_COMMENT, comments.get(i)));
            }
        }

        return items;
    }

    /**
     * Delivered on the main thread. For what 110, the previous animator is shown and then replaced
     * by a new one anchored at the reward icon. event.object must print as an integer, which
     * becomes the animation count.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEvent event) {
        if (event.what == 110) {
            if (tributeAnimator != null)
                tributeAnimator.show(true);

            tributeAnimator = DivergeController.getInstance().init(this, divergeView, ivTributary, Integer.parseInt(String.valueOf(event.object)));
            tributeAnimator.start();
        }
    }

    /**
     * Linear scan that returns the first position with the given type, or -1 when there is none or
     * the list is empty.
     */
    private int findItemIndex(int type) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getItemType() == type)
                    return i;
            }
        }
        return -1;
    }

    //region Lifecycle

    @Override
    public void onBackPressedSupport() {
        // Back first returns to portrait. If a fullscreen window was open, it closes and handling
        // stops there. Otherwise an open input box closes, and only then does the screen finish.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();

        //先返回正常
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }

        if (llInputBox.getVisibility() == View.VISIBLE) {
            hideInputBox();
        } else {
            ActivityNavigator.finishWithAnim(this);
        }
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is active, fullscreen or inline, and swallows any player
        // exception. The reward countdown is stopped and hidden; nothing in onResume starts it
        // again, since showRewardCountdown runs only from onPrepared.
        try {
            getCurrentPlayer().onVideoPause();
        } catch (Exception ignored) {
        }
        super.onPause();

        isPause = true;

        if (cpCountdown != null) {
            cpCountdown.stop();
            cpCountdown.setVisibility(View.GONE);
            ivTributary.setVisibility(View.GONE);
        }

        if (tributeAnimator != null)
            tributeAnimator.stopAnimation();
    }

    @Override
    protected void onResume() {
        // Resumes the active player, swallowing any exception, and clears isPause so rotation is
        // handled again.
        try {
            getCurrentPlayer().onVideoResume();
        } catch (Exception ignored) {
        }
        super.onResume();

        isPause = false;
    }

    @Override
    protected void onStop() {
        // Releases the active player, the orientation listener and the preview media player; any
        // exception during release is swallowed.
        super.onStop();

        try {
            getCurrentPlayer().release();
            if (orientationUtils != null)
                orientationUtils.releaseListener();

            GSYPreViewManager.instance().releaseMediaPlayer();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is passed to the player only while a video has been prepared and the screen is
        // not paused, letting the player switch fullscreen with orientation.
        super.onConfigurationChanged(newConfig);

        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * Returns the fullscreen window player when one exists, otherwise the inline player, so
     * lifecycle calls reach the one on screen.
     */
    private GSYVideoPlayer getCurrentPlayer() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }

    //endregion

    //region Share Operation

    private void showShareDialog() {
        // The popup's result string picks the action: copy link, system share of title followed
        // directly by URL, dislike, or complaint. Dislike and complaint act only for logged-in
        // users. Any other value is taken as a share target and passed to shareContent. Nothing
        // happens while video is null.
        SharePopup.getInstance().show(this, "video", new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object != null && video != null) {
                    if (object.toString().equals("SHARE_TYPE_COPY")) {
                        copyText(video.share_config.wb.share_url);
                    } else if (object.toString().equals("SHARE_TYPE_SYSTEM")) {
                        CommonUtils.shareText(VideoDetailActivity.this,
                                video.share_config.wb.share_title + video.share_config.wb.share_url);
                    } else if (object.toString().equals("SHARE_TYPE_DISLIKE")) {
                        if(AppInitializer.isLoggedIn())
                            showDislikeDialog();
                    } else if (object.toString().equals("SHARE_TYPE_COMPLAIN")) {
                        if(AppInitializer.isLoggedIn())
                            ActivityRouter.openWebView("投诉", AppState.heartSettings.h5_url.report + "?content_id=" + video.id);
                    } else {
                        // A null cover becomes an empty string before it is passed to
                        // shareContent.
                        String coverPath = video.share_config.wb.cover != null ? video.share_config.wb.cover : "";
                        shareContent(VideoDetailActivity.this, object.toString(),
                                String.valueOf(video.share_config.wb.share_title), String.valueOf(video.share_config.wb.share_desc),
                                coverPath, video.share_config.wb.share_url, new DataCallback() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        ToastUtils.showLong("分享成功");
                                        reportShare(String.valueOf(video.id));
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        LogUtils.d("OperationShare Failed:" + msg);
                                        ToastUtils.showLong("分享失败，请重试");
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * An empty id sends nothing. The outcome of the report is only logged.
     */
    public void reportShare(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            ApiClient.getInstance().reportShare(newsId, new com.zhouyou.http.c.g<List<ResultData>>() {
                @Override
                public void ev(List<ResultData> object) {
                    onSuccess(object);
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException e) {
                    LogUtils.d("requestShareReport error");
                }

                public void onSuccess(List<ResultData> resultEntity) {
                    LogUtils.d("requestShareReport success");
                }
            });
        }
    }

    /**
     * The reason string chosen in the dialog is submitted; a null choice is ignored.
     */
    private void showDislikeDialog() {
        showDislikeDialog(this, "video", new DataCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    submitDislike(object.toString());
                }
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Sends the dislike with content type "3" and the chosen reason. The loading dialog is stopped
     * on every outcome, and the server message is shown when the result is not a success.
     */
    private void submitDislike(String reason) {
        LoadingDialog.show();
        ApiClient.getInstance().unlikeContent(String.valueOf(video.id),
                "3", "", reason, new com.zhouyou.http.c.g<String>() {
                    @Override
                    public void ev(String object) {
                        onResult(object);
                    }

                    @Override
                    public void a(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                        LoadingDialog.stop();
                    }

                    public void onResult(String result) {
                        if (CommonUtils.isSuccess(result)) {
                            ToastUtils.showLong("操作成功");
                        } else {
                            ToastUtils.showLong(CommonUtils.getResultMessage(result));
                        }
                        LoadingDialog.stop();
                    }
                });
    }

    //endregion

    //region More menu

    private void showMoreMenu() {
        // A value delivered through onSuccess is stored as the font size setting. In onFailure the
        // message acts as a command: "complaint" opens the report page (only with a video and a
        // logged-in user), "dislike" opens the dislike dialog, and any other non-empty text is
        // stored as the font size.
        DislikePopup.getInstance().show(VideoDetailActivity.this, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null)
                    AppApplication.getSpUtils().put("SETTING_FONT_SIZE", data.toString());
            }

            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.equals("complaint")) {
                        if (video != null && AppInitializer.isLoggedIn()) {
                            ActivityRouter.openWebView("投诉", AppState.heartSettings.h5_url.report + "?content_id=" + video.id);
                        }
                    } else if (msg.equals("dislike")) {
                        showDislikeDialog();
                    } else {
                        AppApplication.getSpUtils().put("SETTING_FONT_SIZE", msg);
                    }
                }
            }
        });
    }

    //endregion
}
