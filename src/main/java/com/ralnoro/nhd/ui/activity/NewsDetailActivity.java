/*
 * Shows one news article as a web page placed in the header of a comment list, with commenting,
 * liking, favoriting, sharing and a timed reading reward. initView starts a chain: the comment
 * page request runs first, and whether it succeeds or fails, its callback requests the article.
 * The article result then loads its URL into the AgentWeb view that initWebView prepared. The page
 * reports its height back through the MyApp JavaScript interface so the header fits the content,
 * and each finished page load can start the reward countdown, whose completion posts a read
 * request. Reply state (replyTarget and replyTargetOverride) is shared by the comment click
 * handlers, the input hint and sendComment, and is cleared after each send result.
 */
package com.ralnoro.nhd.ui.activity;

import android.graphics.Bitmap;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.callback.OperationListener;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.data.bean.CommentGroup;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.DialogHelper;
import com.ralnoro.nhd.helper.DivergeController;
import com.ralnoro.nhd.helper.JsShareBridge;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.PopupQueue;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.adapter.VideoDetailAdapter;
import com.ralnoro.nhd.ui.adapter.item.VideoDetailItem;
import com.ralnoro.nhd.ui.widget.CircleTextProgressbar;
import com.ralnoro.nhd.ui.widget.CustomBridgeWebView;
import com.ralnoro.nhd.ui.widget.DislikePopup;
import com.ralnoro.nhd.ui.widget.DivergeView;
import com.ralnoro.nhd.ui.widget.LoadMoreView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.ralnoro.nhd.ui.widget.SharePopup;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DownloadListener;
import com.just.agentweb.WebDefaultSettingsManager;
import com.zhouyou.http.c.g;
import com.zhouyou.http.exception.ApiException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh and load-more listener: a refresh reloads page 1, and reaching
 * the end of the list asks for the next comment page.
 */
public class NewsDetailActivity extends BaseDetailActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.llwebLoading)
    LinearLayout llwebLoading;
    @BindView(R.id.iv_tributary)
    ImageView ivTributary;
    @BindView(R.id.cp_countdown)
    CircleTextProgressbar cpCountdown;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.ll_comment_operate)
    LinearLayout llCommentOperate;
    @BindView(R.id.ll_comment_bar)
    RelativeLayout llCommentBar;
    @BindView(R.id.lldetailContainer)
    LinearLayout lldetailContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VideoDetailAdapter commentAdapter;
    private LinearLayoutManager layoutManager;
    private View emptyView;
    private View errorView;
    private View loadingView;
    /**
     * 1-based comment page number; setComments and buildCommentItems test it against 1 to decide
     * between rebuilding the list with ad, hot and title rows and appending plain comment rows.
     */
    private int pageIndex = 1;
    /**
     * Adapter position, header rows included, that toggleCommentScroll last aimed at; the scroll
     * listener reads it to finish an alignment that needed the item to be laid out first.
     */
    private int mIndex;//滑动的positon

    /**
     * Set in initView to the latest instance so other code can reach the open screen, and cleared
     * when that instance is destroyed.
     */
    public static NewsDetailActivity currentInstance = null;//静态实例
    private String newsId = "";
    private News news = null;
    /**
     * Hot comments from the page-1 response; later pages never replace them, and they are only
     * rendered when page 1 is built.
     */
    private List<Comment> hotComments = new ArrayList<>();
    /**
     * Checked when page 1 is built; setComments resets it to false after every load, so the hot
     * comments come back on each refresh.
     */
    private boolean hotCommentsHidden = false;

    /**
     * Comment the user chose to reply to. While non-null, sendComment posts a reply and the
     * returned comment goes into this comment's reply_list instead of becoming a new top-level
     * row.
     */
    private Comment replyTarget = null;
    private DivergeController tributeAnimator = null;
    private CustomBridgeWebView customWebView = null;
    /**
     * Prepared in initWebView; mAgentWeb exists only after loadContent calls go with the article
     * URL, so it stays null until an article has loaded, which resize checks.
     */
    private AgentWeb.PreAgentWeb agentWebBuilder;
    private AgentWeb mAgentWeb;
    /**
     * rewardPending keeps checkReward from restarting a running countdown; countdownFinished, set
     * once the countdown reaches 100, keeps onResume from starting it again.
     */
    private boolean rewardPending = false;
    private boolean countdownFinished = false;
    /**
     * True while a load-more request is in flight; both callbacks of loadComments clear it.
     */
    private boolean loadingComments = false;
    /**
     * Toggle state of the comment-count button: true after jumping to the comments, so the next
     * tap returns to the top.
     */
    private boolean scrolledToComments = false;
    /**
     * Set by the web client on a load error and reset when a page starts; resize uses it to give a
     * failed page the full screen height.
     */
    private boolean pageLoadFailed = false;
    /**
     * Set when scrollToPosition had to bring a far item on screen first; the scroll listener
     * finishes the alignment on the next onScrolled.
     */
    private boolean pendingScrollToComments = false;
    private Comment replyTargetOverride = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        currentInstance = this;
        setTitleText("");
        // The article id must be read before loadComments, which sends it; initAdapter must also
        // come first, because the callbacks fill commentAdapter and the article load needs
        // agentWebBuilder from initWebView.
        readIntentExtras();
        initAdapter();
        loadComments();
        PopupQueue.getInstance().requestActivities(this, "detail");

    }

    private void readIntentExtras() {
        // A missing extras bundle makes getExtras() return null and this call throw; the catch
        // shows a toast and closes the screen with the navigator's animation.
        try {
            newsId = getIntent().getExtras().getString("NEWS_ID_KEY");
        } catch (Exception e) {
            ToastUtils.showLong("参数缺失");
            ActivityNavigator.finishWithAnim(this);
        }
    }

    private void initAdapter() {
        llCommentOperate.setVisibility(View.VISIBLE);
        // The state views are inflated against the list's parent with attachToRoot false, so they
        // get its layout params without being added to it; the empty and error views retry through
        // onRefresh when tapped.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        loadingView = getLayoutInflater().inflate(R.layout.loading_web_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(view -> onRefresh());
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(view -> onRefresh());
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        commentAdapter = new VideoDetailAdapter(new ArrayList<VideoDetailItem>());
        commentAdapter.setLoadMoreView(new LoadMoreView());
        // Passing recyclerView lets the adapter notice when the list end is reached and call
        // onLoadMoreRequested.
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
        commentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first 10 items appear without the alpha-in animation.
        commentAdapter.setNotDoAnimationCount(10);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(this::onCommentItemClick);
        commentAdapter.setOnItemChildClickListener(this::onCommentItemChildClick);
        commentAdapter.setOnItemChildLongClickListener(this::onCommentItemChildLongClick);
        commentAdapter.setListener(this::onCommentAction);
        // Only onScrolled does work here: it completes the second step of scrollToPosition for
        // targets that were below the visible range.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //目标项此前不可见，滚动到位后再把它移到顶部
                if (pendingScrollToComments) {
                    pendingScrollToComments = false;
                    // Turns the adapter position into a child index among the attached views. For
                    // example, mIndex 12 with first visible position 9 gives child 3. Its top is
                    // then scrolled to the top of the list, and only when that child is actually
                    // attached.
                    int offset = mIndex - layoutManager.findFirstVisibleItemPosition();
                    if (offset >= 0 && offset < recyclerView.getChildCount()) {
                        recyclerView.scrollBy(0, recyclerView.getChildAt(offset).getTop());
                    }
                }
            }
        });
        // The web view header is added once the adapter is attached; the countdown is only
        // configured here and is started later by checkReward.
        initWebView();
        initCountdown();
    }

    final void onCommentItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailItem item = commentAdapter.getItem(position);
    }

    /**
     * Praise views like the comment; tapping the text always opens a reply, while the comment icon
     * does so only for a logged-in user. Each reply path clears the nested override so the reply
     * targets this top-level comment.
     */
    final void onCommentItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailItem item = commentAdapter.getItem(position);
        if (item.getItemType() == VideoDetailItem.TYPE_COMMENT) {
            if (view.getId() != R.id.tv_praise_count && view.getId() != R.id.iv_praise) {
                if (view.getId() == R.id.tv_content) {
                    replyTargetOverride = null;
                    replyToComment(item.comment);
                } else if (view.getId() == R.id.iv_comment && AppInitializer.isLoggedIn()) {
                    replyTargetOverride = null;
                    replyToComment(item.comment);
                }
            } else {
                likeComment(item.comment);
            }
        }
    }

    /**
     * Long-pressing a comment's text opens the operation menu with tag 1; returning true consumes
     * the event so no click follows it.
     */
    final boolean onCommentItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        VideoDetailItem item = commentAdapter.getItem(position);
        if (item.getItemType() == VideoDetailItem.TYPE_COMMENT && view.getId() == R.id.tv_content) {
            replyTargetOverride = null;
            showCommentMenu(item.comment, 1);
        }
        return true;
    }

    /**
     * Reply actions from nested replies may carry an override target. That target is kept for the
     * hint and for sendComment until a send finishes or a top-level comment is picked.
     */
    final void onCommentAction(String action, Comment comment, Comment overrideTarget) {
        if (!TextUtils.isEmpty(action)) {
            // The override is replaced only when the adapter passes a non-null one; the comment
            // itself becomes replyTarget through replyToComment.
            if (action.equalsIgnoreCase("content_reply_click")) {
                if (overrideTarget != null) {
                    replyTargetOverride = overrideTarget;
                }
                if (comment != null) {
                    replyToComment(comment);
                }
            } else if (action.equalsIgnoreCase("content_reply_long_click")) {
                if (overrideTarget != null) {
                    replyTargetOverride = overrideTarget;
                }
                if (comment != null) {
                    showCommentMenu(comment, 2);
                }
            } else if (action.equalsIgnoreCase("reply_news_click")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("NEWS_CONTENT_TYPE", "");
                bundle.putSerializable("COMMENT_BEAN", comment);
                ActivityNavigator.startActivityForResult(this, ReplyActivity.class, bundle, 0);
            }
        }
    }

    private void loadNews() {
        // The callback's ev receives the decoded article list and a receives the failure; a
        // failure shows a toast and the empty state, which also hides the comment bar.
        ApiClient.getInstance().getContent(newsId, "1", new g() {
            @Override
            public void ev(Object o) {
                onSuccess((List<News>) o);
            }

            @Override
            public void a(ApiException apiException) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(apiException));
                showEmptyState(true);
            }

            public void onSuccess(List<News> data) {
                setNews(data);
            }
        });
    }

    /**
     * Only the first element is used. A null or empty list leaves news unchanged, so an article
     * loaded earlier is shown again; with nothing loaded before, the empty state appears.
     */
    private void setNews(List<News> data) {
        if (data != null && data.size() > 0) {
            news = data.get(0);
        }
        if (news != null) {
            refreshNewsInfo();
            loadContent();
            // Each successful article load counts one Read_News_Count analytics event.
            com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Read_News_Count");
        } else {
            showEmptyState(true);
        }
    }


    private void initWebView() {
        // The header is inflated without a parent because addHeaderView attaches it to the list
        // afterwards.
        View headerView = getLayoutInflater().inflate(R.layout.news_detail_webview_item, null);
        customWebView = new CustomBridgeWebView(this);
        // The builder stops at ready(), so no page loads here; the URL is supplied later in
        // loadContent.
        agentWebBuilder = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) headerView.findViewById(R.id.container), new LinearLayout.LayoutParams(-1, -1))
                .setIndicatorColorWithHeight(0, 1)
                .setAgentWebWebSettings(WebDefaultSettingsManager.getInstance())
                .setWebView(customWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setDownloadListener(mDownloadListener)
                .setNotifyIcon(R.drawable.ic_launcher)
                .createAgentWeb()
                .ready();
        // Registered under MyApp, the name that the javascript: URLs in this class call, so the
        // page can report its body height through resize.
        customWebView.addJavascriptInterface(this, "MyApp");
        customWebView.clearFocus();
        // The header web view is kept out of focus so it does not take focus from the list when
        // content loads.
        customWebView.setFocusable(false);
        customWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        customWebView.setBackgroundColor(Color.parseColor("#00000000"));
        // The saved font setting is applied only when it is not "normal", because 100 percent is
        // the web view's default text zoom.
        String scale = AppApplication.getSpUtils().getString("SETTING_FONT_SIZE", "normal");
        if (!scale.equalsIgnoreCase("normal")) {
            applyTextZoom(customWebView, scale);
        }
        //注册js接口
        JsShareBridge.getInstance(customWebView).registerHandlers(this);
        // Guarded so a repeated call does not stack a second web view header.
        if (commentAdapter.getHeaderLayoutCount() < 1) {
            commentAdapter.addHeaderView(headerView);
        }
    }

    /**
     * Called from page JavaScript with the body height in CSS pixels. Interface calls arrive off
     * the UI thread, so the layout change is posted to it. A positive height is scaled by density,
     * e.g. 600 at density 3.0 gives 1800 px; a height of 0 or less changes the layout only after a
     * load error, when the view gets the full screen height so the error page is visible.
     */
    @JavascriptInterface
    public void resize(final float height) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (customWebView != null) {
                        if (height > 0) {
                            if (mAgentWeb != null) {
                                mAgentWeb.getWebCreator().getWebView().setLayoutParams(new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height * getResources().getDisplayMetrics().density)));
                            }
                        } else {
                            if (mAgentWeb != null && pageLoadFailed) {
                                mAgentWeb.getWebCreator().getWebView().setLayoutParams(new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Maps the font setting to a text zoom percent: "middle" gives 120, "large" 140, anything
     * else, "normal" included, 100. After the zoom changes the page is asked for its new body
     * height, so resize refits the header to the reflowed text.
     */
    private void applyTextZoom(WebView webView, String scale) {
        if (webView != null) {
            int result = 100;
            if (!scale.equalsIgnoreCase("normal")) {
                if (scale.equalsIgnoreCase("middle")) {
                    result = 120;
                } else if (scale.equalsIgnoreCase("large")) {
                    result = 140;
                }
            }
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setTextZoom(result);
            webView.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
        }
    }


    /**
     * Starts the reward countdown only for articles flagged is_reward. Repeat calls, from onResume
     * and from each finished page load, return early while a countdown is pending.
     */
    private void checkReward() {
        if (rewardPending) {
            return;
        }
        if (news != null && news.is_reward) {
            rewardPending = true;
            ivTributary.setVisibility(View.VISIBLE);
            cpCountdown.setVisibility(View.VISIBLE);
            cpCountdown.start();
        } else {
            rewardPending = false;
            return;
        }
    }

    /**
     * At 80 percent the loading overlay is hidden once and the list snapped to the top so the
     * article, not the comments, is in view. At 100 percent the page is asked for its height so
     * the header fits the content.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress >= 80) {
                if (llwebLoading.getVisibility() == View.VISIBLE) {
                    llwebLoading.setVisibility(View.GONE);
                    //滚动到顶部
                    try {
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    } catch (Exception e) {

                    }
                }
            }
            if (newProgress >= 100) {
                customWebView.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    protected DownloadListener mDownloadListener = new DownloadListener.DownloadListenerAdapter() {
        @Override
        public boolean start(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
            return false;
        }

        @Override
        public boolean result(String path, String url, Throwable throwable) {
            return false;
        }
    };

    /**
     * Must run after initWebView: go() on the prepared builder starts loading the URL and yields
     * mAgentWeb. The clients are then set on the created web view so page events reach this
     * activity.
     */
    private void loadContent() {
        if (news != null) {
            mAgentWeb = agentWebBuilder.go(news.url);
            mAgentWeb.getWebCreator().getWebView().setWebViewClient(new NewsWebViewClient(customWebView));
            mAgentWeb.getWebCreator().getWebView().setWebChromeClient(mWebChromeClient);
        }
    }

    /**
     * Redraws the favorite icon and the comment count from news; it runs again after favorite
     * toggles and new comments. A count of 0 hides the badge instead of showing 0.
     */
    private void refreshNewsInfo() {
        try {
            if (news != null) {

                com.bumptech.glide.Glide.with(this).load(news.is_favorite
                        ? R.drawable.details_encollect : R.drawable.details_collect).into(ivCollect);
                //评论数
                if (news.comment_count > 0) {
                    tvCommentCount.setText(String.valueOf(news.comment_count));
                    tvCommentCount.setVisibility(View.VISIBLE);
                } else {
                    tvCommentCount.setVisibility(View.GONE);
                }
                llCommentBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears every row, installs the empty view (tapping it retries through onRefresh) and hides
     * the comment bar and the web loading overlay.
     */
    private void showEmptyState(boolean failed) {
        if (commentAdapter != null) {
            commentAdapter.getData().clear();
            commentAdapter.notifyDataSetChanged();
            commentAdapter.setEmptyView(emptyView);
            llCommentBar.setVisibility(View.GONE);
            if (llwebLoading.getVisibility() == View.VISIBLE) {
                llwebLoading.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置打赏倒计时控件参数
     */
    private void initCountdown() {
        // The duration comes from the server's heart settings when positive, otherwise 7 seconds
        // (7 * 1000 ms). Progress events carry id 1, which onRewardProgress checks.
        cpCountdown.setOutLineColor(Color.TRANSPARENT);
        //设置超时时间
        if (AppState.heartSettings != null && AppState.heartSettings.countdown > 0) {
            cpCountdown.setTimeMillis(AppState.heartSettings.countdown);
        } else {
            cpCountdown.setTimeMillis(7 * 1000);
        }
        cpCountdown.setProgressColor(Color.parseColor("#88F4201D"));
        cpCountdown.setProgressLineWidth(SizeUtils.dp2px(3));
        //设置进度类型
        cpCountdown.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        cpCountdown.setOnProgressListener(1, this::onRewardProgress);
    }

    /**
     * Reaching 100 ends the countdown: the reward views hide, countdownFinished stops onResume
     * from restarting it, and the read reward is requested once. Below 100 the views stay visible
     * and the countdown counts as pending.
     */
    final void onRewardProgress(int what, int progress) {
        if (what == 1) {
            if (progress >= 100) {
                ivTributary.setVisibility(View.GONE);
                cpCountdown.setVisibility(View.GONE);
                rewardPending = false;
                countdownFinished = true;
                requestReward();
            } else {
                rewardPending = true;
                countdownFinished = false;
                cpCountdown.setVisibility(View.VISIBLE);
                ivTributary.setVisibility(View.VISIBLE);
            }
        } else {
            rewardPending = true;
            countdownFinished = false;
        }
    }

    /**
     * Sends the article's cid and key with the member id, or an empty id when no user or member id
     * is set. The reward dialog and analytics event fire only for an amount that parses to a
     * positive integer; "0", empty or non-numeric amounts show nothing.
     */
    private void requestReward() {
        final String memberId;
        if (AppState.currentUser != null && !TextUtils.isEmpty(AppState.currentUser.member_id)) {
            memberId = AppState.currentUser.member_id;
        } else {
            memberId = "";
        }
        ApiClient.getInstance().readContent(news.cid, news.key, memberId, "", new g() {
            @Override
            public void ev(Object o) {
                onRewardResult((ResultData) o);
            }

            @Override
            public void a(ApiException apiException) {
                LogUtils.d("requestContentRead error:" + CommonUtils.toErrorMessage(apiException));
            }

            public void onRewardResult(ResultData data) {
                try {
                    if (!TextUtils.isEmpty(data.amount) && Integer.parseInt(data.amount) > 0) {
                        DialogHelper.showRewardToast(NewsDetailActivity.this, "奖励已入账", data.amount);
                        HashMap<String, String> event = new HashMap<>();
                        event.put("memberId", memberId);
                        com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Read_News_Reward_Count", event);
                    }
                } catch (NumberFormatException e) {

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        //下拉刷新列表
        pageIndex = 1;
        // The loading view replaces the empty view only when one is already installed, that is
        // after an empty or failed state.
        if (commentAdapter != null) {
            if (commentAdapter.getEmptyView() != null) {
                commentAdapter.setEmptyView(loadingView);
            }
        }
        loadComments();
    }

    /**
     * pageIndex is incremented only when no load is running, so no page is skipped.
     */
    @Override
    public void onLoadMoreRequested() {
        //加载更多列表
        if (!loadingComments) {
            pageIndex++;
            loadingComments = true;
            loadComments();
        }
    }

    private void loadComments() {
        // Requests page pageIndex of the comments. Both callbacks clear loadingComments and then
        // call loadNews, so every comment response, each load-more page included, is followed by
        // an article request. Hot comments are taken only from page 1.
        ApiClient.getInstance().getCommentList(String.valueOf(newsId), String.valueOf(pageIndex), "1", new g() {
            @Override
            public void ev(Object o) {
                onSuccess((CommentGroup) o);
            }

            @Override
            public void a(ApiException apiException) {
                LogUtils.d("requestHotList error：" + CommonUtils.toErrorMessage(apiException));
                // A failure still runs setComments with null: on page 1 the list is rebuilt with
                // only the ad row and any hot comments, and load-more is marked ended.
                setComments(null);
                NewsDetailActivity.this.loadingComments = false;
                loadNews();
            }

            public void onSuccess(CommentGroup data) {
                if (data != null) {
                    if (pageIndex == 1) {
                        hotComments = data.hot;
                    }
                    setComments(data.recent);
                }
                NewsDetailActivity.this.loadingComments = false;
                loadNews();
            }
        });
    }


    /**
     * On page 1 the rows are replaced; on later pages they are appended. An empty or null page
     * calls loadMoreEnd so the adapter stops asking for more; otherwise loadMoreComplete lets the
     * next scroll to the end trigger onLoadMoreRequested.
     */
    private void setComments(List<Comment> data) {
        if (pageIndex == 1) {
            //第一页
            if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0) {
                commentAdapter.getData().clear();
                commentAdapter.notifyDataSetChanged();
            }
            commentAdapter.addData(buildCommentItems(data));
            if (data != null && data.size() > 0) {
                commentAdapter.loadMoreComplete();
            } else {
                commentAdapter.loadMoreEnd();
            }
        } else {
            //后续页
            commentAdapter.addData(buildCommentItems(data));
            if (data != null && data.size() > 0) {
                commentAdapter.loadMoreComplete();
            } else {
                commentAdapter.loadMoreEnd();
            }
        }
        hotCommentsHidden = false;
    }

    /**
     * Page 1 gets an ad row, then a hot title with the hot comments, then a latest title with the
     * recent comments; later pages get only comment rows. E.g. page 1 with 2 hot and 3 recent
     * gives 1 + 1 + 2 + 1 + 3 = 8 rows, and page 2 with 3 recent gives 3. The latest title is left
     * out on page 1 when there are no recent comments.
     */
    private List<VideoDetailItem> buildCommentItems(List<Comment> data) {
        List<VideoDetailItem> list = new ArrayList<>();
        if (pageIndex == 1) {
            list.add(new VideoDetailItem(VideoDetailItem.TYPE_NEWS_AD));
        }
        if (pageIndex == 1 && !hotCommentsHidden && hotComments != null && hotComments.size() > 0) {
            list.add(new VideoDetailItem(VideoDetailItem.TYPE_HOT_TITLE, "- 热门评论 -"));
            for (int i = 0; i < hotComments.size(); i++) {
                list.add(new VideoDetailItem(VideoDetailItem.TYPE_COMMENT, hotComments.get(i)));
            }
        }
        if (data != null && data.size() > 0) {
            if (pageIndex == 1) {
                list.add(new VideoDetailItem(VideoDetailItem.TYPE_LATEST_TITLE, "- 最新评论 -"));
            }
            for (int i = 0; i < data.size(); i++) {
                list.add(new VideoDetailItem(VideoDetailItem.TYPE_COMMENT, data.get(i)));
            }
        }
        return list;
    }


    /**
     * has_liked equal to 1 means already liked: a toast and no request. On success the comment
     * object is updated in place, flag set and like_num plus one, and the whole list is redrawn.
     */
    private void likeComment(final Comment data) {
        if (data != null) {
            if (data.has_liked == 1) {
                ToastUtils.showLong("您已经点过赞了");
                return;
            }
            ApiClient.getInstance().likeComment(String.valueOf(data.content_id), String.valueOf(data.comment_id), "add", new g() {
                @Override
                public void ev(Object o) {
                    onSuccess((List<ResultData>) o);
                }

                @Override
                public void a(ApiException apiException) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(apiException));
                }

                public void onSuccess(List<ResultData> results) {
                    data.has_liked = 1;
                    data.like_num++;
                    commentAdapter.notifyDataSetChanged();
                    ToastUtils.showLong("点赞成功");
                }
            });
        }
    }


    @Override
    @OnClick({R.id.iv_comment_count, R.id.tv_comment_count, R.id.iv_more, R.id.iv_collect, R.id.iv_share, R.id.tv_send})
    public void onViewClicked(View view) {
        // Base handling runs first; the switch then adds the actions of this screen.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.iv_collect:
                toggleFavorite();
                break;
            case R.id.iv_comment_count:
            case R.id.tv_comment_count:
                toggleCommentScroll();
                break;
            case R.id.iv_more:
                showFontMenu();
                break;
            case R.id.tv_send:
                sendComment();
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
        }
    }

    /**
     * 点击打赏指南
     */
    @OnClick(R.id.iv_tributary)
    public void tributaryClick() {
        // The income guide URL comes from the server's heart settings and opens only for a
        // logged-in user.
        if (AppInitializer.checkLogin(false)) {
            ActivityRouter.openWebView("我的收入", AppState.heartSettings.h5_url.member_income_guide);
        }
    }

    /**
     * Targets the hot title, or the latest title when there are no hot comments. findItemPosition
     * returns a data index, so the header count is added: with one web header and the hot title at
     * data index 1, mIndex is 2. A second tap, or no title row at all, scrolls back to the top.
     */
    private void toggleCommentScroll() {
        int index = findItemPosition(VideoDetailItem.TYPE_HOT_TITLE);
        if (index == -1) {
            index = findItemPosition(VideoDetailItem.TYPE_LATEST_TITLE);
        }
        if (index != -1 && !scrolledToComments) {
            mIndex = index + commentAdapter.getHeaderLayoutCount();
            scrollToPosition(mIndex);
            scrolledToComments = true;
        } else {
            scrollToPosition(0);
            scrolledToComments = false;
        }
    }

    /**
     * Returns the data index of the first row of that type, or -1 when there is none or the list
     * is empty.
     */
    private int findItemPosition(int itemType) {
        if (commentAdapter != null && commentAdapter.getData() != null && commentAdapter.getData().size() > 0) {
            for (int index = 0; index < commentAdapter.getData().size(); index++) {
                if (commentAdapter.getData().get(index).getItemType() == itemType) {
                    return index;
                }
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param position 需要移动到的位置·
     */
    public void scrollToPosition(int position) {
        // position is a layout position, header rows included. At or above the first visible item,
        // a plain scrollToPosition suffices; inside the visible range, the child's top is scrolled
        // to the list top, e.g. first 3 and target 5 use child 2; below it, scrollToPosition only
        // brings it on screen, and pendingScrollToComments lets onScrolled align it using mIndex.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
            pendingScrollToComments = true;
        }
    }

    private void replyToComment(Comment data) {
        Comment targetComment;
        if (replyTargetOverride != null) {
            targetComment = replyTargetOverride;
        } else {
            targetComment = data;
        }
        showCommentHint(!TextUtils.isEmpty(targetComment.nickname) ? MessageFormat.format("@{0}", targetComment.nickname) : "回复");
        replyTarget = data;
    }

    private void showCommentHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            etContent.setHint(hint);
        }
        // Opens the input box 100 ms later (300 / 3), after the hint has been set.
        new Handler().postDelayed(this::resetCommentInput, 300 / 3);
    }

    final void resetCommentInput() {
        showInputBox();
    }

    /**
     * Each menu action requires a logged-in user; complain opens the complaint page with the
     * comment id as a query parameter.
     */
    public void showCommentMenu(final Comment data, int targetTag) {
        DialogHelper.showOperationDialog(this, targetTag, new OperationListener() {
            @Override
            public void onReply() {
                if (AppInitializer.isLoggedIn()) {
                    replyToComment(data);
                }
            }

            @Override
            public void onPraise() {
                if (AppInitializer.isLoggedIn()) {
                    likeComment(data);
                }
            }

            @Override
            public void onComplain() {
                if (AppInitializer.isLoggedIn()) {
                    ActivityRouter.openWebView("投诉", AppState.heartSettings.share_ts_url + "?comment_id=" + data.comment_id);
                }
            }
        });
    }

    /**
     * The override target wins over replyTarget for the ids sent, but only while a reply is chosen
     * (replyTarget set). With neither set, the comment goes to the article itself (newsId) with
     * empty reference ids.
     */
    private void sendComment() {
        String msg = etContent.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showLong("请输入评论");
        } else {
            hideInputBox();
            String contentId = newsId;
            String commentId = "";
            String refMemberId = "";
            String refCommentId = "";
            // When replying to a nested reply, the ids of that nested reply are sent (content,
            // comment, member, ref comment), while the local result is still attached under
            // replyTarget.
            if (replyTarget != null && replyTargetOverride != null) {
                contentId = replyTargetOverride.content_id;
                commentId = String.valueOf(replyTargetOverride.comment_id);
                refMemberId = String.valueOf(replyTargetOverride.member_id);
                refCommentId = String.valueOf(replyTargetOverride.ref_comment_id);
            } else if (replyTarget != null) {
                contentId = replyTarget.content_id;
                commentId = String.valueOf(replyTarget.comment_id);
                refMemberId = String.valueOf(replyTarget.member_id);
                refCommentId = String.valueOf(replyTarget.ref_comment_id);
            }
            postComment(contentId, msg, "", commentId, refMemberId, refCommentId, new DataCallback() {
                @Override
                public void onSuccess(Object data) {
                    if (data != null) {
                        String value = data.toString();
                        // The raw response is checked by CommonUtils; on success its payload is
                        // parsed into a Comment and placed as a reply or as a new top-level row,
                        // otherwise the server message is shown.
                        if (CommonUtils.isSuccess(value)) {
                            Comment comment = JsonUtils.fromJson(CommonUtils.getResultData(value), Comment.class);
                            if (replyTarget != null) {
                                addReplyToList(comment);
                            } else {
                                addNewComment(comment);
                            }
                            ToastUtils.showLong("提交成功");
                        } else {
                            ToastUtils.showLong(CommonUtils.getResultMessage(value));
                        }
                    }
                    // Cleared on every outcome, so the next send goes to the article unless a
                    // reply is chosen again.
                    replyTarget = null;
                    replyTargetOverride = null;
                }

                @Override
                public void onFailure(String msg) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showLong(msg);
                    }
                    replyTarget = null;
                    replyTargetOverride = null;
                }
            });
        }
    }

    /**
     * Runs only when replyTarget is set, and needs a non-null AppState.currentUser. The returned
     * comment gets the current user's avatar and nickname locally, plus the override's nickname as
     * ref_nickname, then joins replyTarget's replies with reply_number increased.
     */
    private void addReplyToList(Comment data) {
        if (data != null) {
            data.avatar = AppState.currentUser.avatar;
            data.nickname = AppState.currentUser.nickname;
            if (replyTargetOverride != null) {
                data.ref_nickname = replyTargetOverride.nickname;
            }
            if (replyTarget.reply_list == null) {
                replyTarget.reply_list = new ArrayList<>();
            }
            replyTarget.reply_list.add(data);
            replyTarget.reply_number++;
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inserts the comment right after the latest title. Without that title, one is appended and
     * the comment goes after it: with 4 rows the title becomes row 4, the size is 5, so
     * insertIndex is 5. The article count is then raised and the list scrolled to the new row 100
     * ms later, once layout has caught up.
     */
    private void addNewComment(Comment data) {
        if (data != null) {
            data.avatar = AppState.currentUser.avatar;
            data.nickname = AppState.currentUser.nickname;
            int insertIndex = findItemPosition(VideoDetailItem.TYPE_LATEST_TITLE);
            if (insertIndex == -1) {
                VideoDetailItem item = new VideoDetailItem(VideoDetailItem.TYPE_LATEST_TITLE, "- 最新评论 -");
                commentAdapter.getData().add(item);
                insertIndex = commentAdapter.getData().size();
                if (insertIndex <= 0) {
                    insertIndex = 0;
                }
            } else {
                insertIndex++;
            }
            VideoDetailItem itemData = new VideoDetailItem(VideoDetailItem.TYPE_COMMENT, data);
            commentAdapter.getData().add(insertIndex, itemData);
            commentAdapter.notifyDataSetChanged();
            if (news != null) {
                news.comment_count++;
                refreshNewsInfo();
            }
            int scrollPosition = insertIndex;
            new Handler(getMainLooper()).postDelayed(() -> scrollToPositionDeferred(scrollPosition), 300 / 3);
        }
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param position 需要移动到的位置·
     */
    final void scrollToPositionDeferred(int position) {
        scrollToPosition(position);
    }

    private void toggleFavorite() {
        if (news != null) {
            // switchFavorite reports through this Handler: what 0 carries an error message in obj,
            // what 1 means success. The toast reads is_favorite before it is flipped, so a
            // favorited article reports the cancel text.
            switchFavorite(news.is_favorite, String.valueOf(news.id), news.pv_id, new Handler() {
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
                            if (news.is_favorite) {
                                ToastUtils.showLong("取消成功");
                            } else {
                                ToastUtils.showLong("收藏成功");
                            }
                            news.is_favorite = !news.is_favorite;
                            refreshNewsInfo();
                            break;
                    }
                }
            });
        }
    }

    /**
     * The popup returns a share type string. Copy and system share use share_url, filling it from
     * url when empty; dislike and complain require login; any other value is passed to
     * shareContent as the share target, with the first cover image or an empty one, and the title
     * standing in for an empty description. Successful shares are reported to the server.
     */
    private void showShareDialog() {
        SharePopup.getInstance().show(this, "newsDetail", new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null && news != null) {
                    if (data.toString().equals("SHARE_TYPE_COPY")) {
                        if (TextUtils.isEmpty(news.share_url)) {
                            news.share_url = news.url;
                        }
                        copyText(news.share_url);
                    } else if (data.toString().equals("SHARE_TYPE_SYSTEM")) {
                        if (TextUtils.isEmpty(news.share_url)) {
                            news.share_url = news.url;
                        }
                        CommonUtils.shareText(NewsDetailActivity.this, news.title + news.share_url);
                    } else if (data.toString().equals("SHARE_TYPE_DISLIKE")) {
                        if (AppInitializer.isLoggedIn()) {
                            dislikeNews();
                        }
                    } else if (data.toString().equals("SHARE_TYPE_COMPLAIN")) {
                        if (AppInitializer.isLoggedIn()) {
                            ActivityRouter.openWebView("投诉", AppState.heartSettings.h5_url.report + "?content_id=" + news.id);
                        }
                    } else {
                        String image = "";
                        if (news.cover != null && news.cover.size() > 0) {
                            image = news.cover.get(0);
                        }
                        if (TextUtils.isEmpty(news.share_url)) {
                            news.share_url = news.url;
                        }
                        if (TextUtils.isEmpty(news.description)) {
                            news.description = news.title;
                        }
                        shareContent(NewsDetailActivity.this, data.toString(), news.title, news.description, image, news.share_url, new DataCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                ToastUtils.showLong("分享成功");
                                reportShare(String.valueOf(news.id));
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
     * Empty ids are skipped, and both outcomes are only logged.
     */
    public void reportShare(String contentId) {
        if (!TextUtils.isEmpty(contentId)) {
            ApiClient.getInstance().reportShare(contentId, new g() {
                @Override
                public void ev(Object o) {
                    onSuccess((List<ResultData>) o);
                }

                @Override
                public void a(ApiException apiException) {
                    LogUtils.d("requestShareReport error");
                }

                public void onSuccess(List<ResultData> data) {
                    LogUtils.d("requestShareReport success");
                }
            });
        }
    }

    private void dislikeNews() {
        // The reason picked in the dialog is submitted; a null choice sends nothing.
        showDislikeDialog(this, "news", new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    submitDislike(data.toString());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void submitDislike(String reason) {
        // The loading dialog is stopped in both the success and the failure callback.
        LoadingDialog.show();
        ApiClient.getInstance().unlikeContent(String.valueOf(news.id), "", "", reason, new g() {
            @Override
            public void ev(Object o) {
                handleResult((String) o);
            }

            @Override
            public void a(ApiException apiException) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(apiException));
                LoadingDialog.stop();
            }

            public void handleResult(String data) {
                if (CommonUtils.isSuccess(data)) {
                    ToastUtils.showLong("操作成功");
                } else {
                    ToastUtils.showLong(CommonUtils.getResultMessage(data));
                }
                LoadingDialog.stop();
            }
        });
    }


    private void showFontMenu() {
        // onSuccess carries a font setting to persist; onFailure carries an action string:
        // "complaint" and "dislike" are handled, and any other non-empty value is applied as a
        // font scale to the open page.
        DislikePopup.getInstance().show(this, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    AppApplication.getSpUtils().put("SETTING_FONT_SIZE", data.toString());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    if (msg.equals("complaint")) {
                        if (news != null && AppInitializer.isLoggedIn()) {
                            ActivityRouter.openWebView("投诉", AppState.heartSettings.h5_url.report + "?content_id=" + news.id);
                        }
                    } else if (msg.equals("dislike")) {
                        dislikeNews();
                    } else {
                        if (customWebView != null) {
                            applyTextZoom(customWebView, msg);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once the reward has been requested, returning to the screen does not start another
        // countdown.
        if (!countdownFinished) {
            checkReward();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and hides the countdown and clears rewardPending, so the next
        // onResume or finished page can start it again while countdownFinished is false.
        if (cpCountdown != null) {
            cpCountdown.stop();
            cpCountdown.setVisibility(View.GONE);
            ivTributary.setVisibility(View.GONE);
            rewardPending = false;
        }
        if (tributeAnimator != null) {
            tributeAnimator.stopAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if no newer instance has replaced it, so a newer screen's reference
        // survives this one's destruction.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }


    /**
     * Extends the JS bridge client so bridge URLs keep their handling, and records load errors for
     * resize.
     */
    private class NewsWebViewClient extends com.github.lzyzsd.jsbridge.BridgeWebViewClient {
        public NewsWebViewClient(com.github.lzyzsd.jsbridge.BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            // Links whose URL contains this host open in a separate web view screen instead of
            // inside the article view.
            if (url.contains("service.epro.sogou.com")) {
                ActivityRouter.openWebView("详情", url);
                result = true;
            } else {
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Reset before each load so an error from an earlier page does not force the
            // full-height layout.
            pageLoadFailed = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both the errorCode overload and the request-based overload mark the load failed, so
            // the flag is set whichever one the system calls.
            super.onReceivedError(view, errorCode, description, failingUrl);
            pageLoadFailed = true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            pageLoadFailed = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (llwebLoading.getVisibility() == View.VISIBLE) {
                llwebLoading.setVisibility(View.GONE);
            }
            // Each finished page load calls checkReward; rewardPending keeps it from restarting a
            // countdown that is already running.
            checkReward();
            super.onPageFinished(view, url);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEvent postEvent) {
        // Only events with what 110 are handled. The event object is turned into an int through
        // its string form and passed to a new animation controller, and any previous controller is
        // told show(true) before it is replaced.
        if (postEvent.what == 110) {
            if (tributeAnimator != null) {
                tributeAnimator.show(true);
            }
            tributeAnimator = DivergeController.getInstance().init(this, divergeView, ivTributary, Integer.parseInt(String.valueOf(postEvent.object)));
            tributeAnimator.start();
        }
    }
}
