/*
 * Shows one channel's content feed as a pull-to-refresh, load-more list with native express ads
 * mixed in. A refresh or load-more goes through loadNews. A successful non-empty page is held in
 * newsGroup while an ad load starts, and the ad callbacks (onADLoaded or onNoAD) then pass it to
 * showNews, which builds typed rows with buildItems and replaces or appends the adapter data. The
 * shared page counter decides both the request sent and whether rows are replaced or appended, and
 * adPositions tracks each placed ad's row so a closed ad can be removed. Child taps open the news
 * or author page, a not-interested dialog, or a share popup whose choice leads to copying,
 * sharing, dislike or complaint.
 */
package com.ralnoro.nhd.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.data.bean.Channel;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.data.bean.NewsGroup;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.data.config.AdPlacementIds;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.ClipboardUtils;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.ShareHelper;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.adapter.NewsListAdapter;
import com.ralnoro.nhd.ui.adapter.item.NewsListItem;
import com.ralnoro.nhd.ui.widget.LoadMoreView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.ralnoro.nhd.ui.widget.ShieldDialog;
import com.ralnoro.nhd.ui.widget.SharePopup;
import com.ralnoro.nhd.ui.widget.TipView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.tip_view)
    TipView tipView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Read from the arguments in onCreate; its id is sent with every list request.
     */
    private Channel channel = null;
    /**
     * Content type from the arguments. "3" selects the short-video row type and the sixth ad slot;
     * any other value selects the news-video row type and the fifth slot.
     */
    private String contentType = "";
    private NewsListAdapter adapter;
    /**
     * 1-based page of the current request. Page 1 means a refresh that replaces the list and shows
     * the spinner; higher values append rows.
     */
    private int page = 1;
    /**
     * News whose more button was last tapped. The share popup callbacks and submitDislike read it
     * later, after the tap handler has returned.
     */
    private News currentNews = null;
    /**
     * Last non-empty page response, held while ads load so the ad callbacks can show it.
     */
    private NewsGroup newsGroup = null;
    private View emptyView;
    private View errorView;
    private NativeExpressAD nativeAd;
    /**
     * Adapter row index of each placed ad view. It is cleared when page 1 replaces the list and
     * shifted when an ad row is removed.
     */
    private HashMap<NativeExpressADView, Integer> adPositions = new HashMap<>();
    /**
     * Number of ads asked for on each page load; static, so one value is shared by every instance.
     */
    public static int adCount = 5;
    /**
     * Next index into the loaded ad list. It wraps to 0 when it passes the end of the list and is
     * kept across page loads.
     */
    private int adIndex = 0;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Packs the channel and content type into the arguments Bundle, which onCreate reads back
     * under the same keys; arguments survive the system recreating the fragment.
     */
    public static NewsListFragment newInstance(Channel channelItem, String contentType) {
        Bundle args = new Bundle();
        args.putSerializable("NEWS_CHANNEL_TYPE", channelItem);
        args.putString("NEWS_CONTENT_TYPE", contentType);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channel = (Channel) getArguments().getSerializable("NEWS_CHANNEL_TYPE");
        contentType = getArguments().getString("NEWS_CONTENT_TYPE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        // Binding has to come before initViews, which uses the bound recyclerView and
        // swipeRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // Inflated against the list's parent only for layout params, without attaching; the
        // adapter shows it in place of rows when its data is empty.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(view -> onEmptyClick(view));
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(view -> onErrorClick(view));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        adapter = new NewsListAdapter(new ArrayList<NewsListItem>());
        // Load-more is triggered by scrolling this recyclerView and reported through
        // onLoadMoreRequested.
        adapter.setLoadMoreView(new LoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first 10 items skip the alpha-in animation.
        adapter.setNotDoAnimationCount(10);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        // The ad loader is built once here, so it exists before the first refresh in
        // onActivityCreated can call loadAD.
        initAd();
    }

    final void onEmptyClick(View view) {
        onRefresh();
    }

    final void onErrorClick(View view) {
        onRefresh();
    }

    /**
     * Reads this.adapter because the parameter hides the field; position indexes that adapter's
     * data list.
     */
    final void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        NewsListItem item = this.adapter.getData().get(position);
        ActivityRouter.openNews(item.news);
    }

    /**
     * Dispatches on the id of the tapped child view; ids outside these groups do nothing.
     */
    final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsListItem item = this.adapter.getData().get(position);
        if (view.getId() == R.id.iv_not) {
            ShieldDialog.getInstance().show(getActivity(), "newsList", new DataCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (result != null) {
                        // The dialog's result is sent as the reason, together with the news id.
                        submitAction(String.valueOf(item.news.id), result.toString());
                    }
                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });
        } else if (view.getId() == R.id.iv_avatar || view.getId() == R.id.tv_author) {
            ActivityRouter.openAuthorPage(String.valueOf(item.news.author_id));
        } else if (view.getId() == R.id.iv_comment || view.getId() == R.id.tv_comment_num) {
            ActivityRouter.openNews(item.news);
        } else if (view.getId() == R.id.ll_more || view.getId() == R.id.iv_more) {
            // Kept in a field because the share popup's callback runs later and reads it.
            currentNews = item.news;
            showShareDialog();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onCreateView has bound the views and built the adapter.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadNews();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is raised before the request. A failed request or server result lowers it again.
        page++;
        loadNews();
    }

    private void loadNews() {
        // "2" marks a first-page refresh and "1" a load-more; only page 1 turns the spinner on.
        String pullAction = "1";
        if (page == 1) {
            pullAction = "2";
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
        // Both time values are the current time in milliseconds, taken when the request is built.
        String startTime = String.valueOf(TimeUtils.getNowMills());
        String endTime = String.valueOf(TimeUtils.getNowMills());
        SimpleCallBack callback = new SimpleCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The response body arrives as a String and is handled below.
                handleResult((String) o);
            }

            @Override
            public void onError(ApiException e) {
                // A failed load-more lowers the page again and marks the load-more row failed, so
                // its tap asks for the same page.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                // An empty list shows the error view, whose tap (onErrorClick) loads again.
                adapter.setEmptyView(errorView);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            public void handleResult(String responseString) {
                if (CommonUtils.isSuccess(responseString)) {
                    // Only the result data part is parsed, and the check below tests both the
                    // entry and its list for null before using them.
                    NewsGroup entry = JsonUtils.fromJson(CommonUtils.getResultData(responseString), NewsGroup.class);
                    if (entry != null && entry.data != null && entry.data.size() > 0) {
                        // the list is shown once the ads have been loaded (or failed)
                        newsGroup = entry;
                        // The spinner stays on here and is stopped by onNoAD, or by onADLoaded
                        // when the held page has entries.
                        loadAD();
                    } else {
                        // An empty or null page skips the ad load: showNews shows the empty view
                        // on page 1 or ends load-more on a later page.
                        showNews(entry, null);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } else {
                    // Undo the increment from onLoadMoreRequested and mark the load-more row failed,
                    // so its tap asks for the same page again. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    ToastUtils.showLong(CommonUtils.getResultMessage(responseString));
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        };
        // Sends the channel id, content type, pull action, page, and both times; the callback
        // above receives the outcome.
        ApiClient.getInstance().getContentList(String.valueOf(channel.id), contentType, pullAction, String.valueOf(page), startTime, endTime, callback);
    }

    /**
     * adList may be null, in which case no ads are placed. On page 1, a null or empty result
     * clears the list and shows the empty view; on a later page it ends load-more.
     */
    private void showNews(NewsGroup newsGroup, List<NativeExpressADView> adList) {
        // Page 1 replaces every row, so the stored ad row indexes no longer hold and are dropped.
        if (page == 1) {
            adPositions.clear();
            if (newsGroup != null && newsGroup.data != null && newsGroup.data.size() > 0) {
                // Clearing the backing list before addData replaces the old rows with the new
                // page.
                adapter.getData().clear();
                adapter.addData(buildItems(newsGroup.data, adList));
                if (newsGroup.data != null && newsGroup.data.size() > 0) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(emptyView);
            }
        } else {
            if (newsGroup != null && newsGroup.data != null && newsGroup.data.size() > 0) {
                adapter.addData(buildItems(newsGroup.data, adList));
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
        if (page == 1 && newsGroup != null && newsGroup.data != null && newsGroup.data.size() > 0) {
            if (recyclerView != null) {
                // Scrolls back to the top so the start of the refreshed list is in view.
                recyclerView.smoothScrollToPosition(0);
            }
            // For example, 12 entries give "<app_name>已为您更新12条内容". The tip is skipped
            // once the view is gone.
            if (tipView != null) {
                String tip = MessageFormat.format("{0}已为您更新{1}条内容", getString(R.string.app_name), newsGroup.data.size());
                tipView.showTip(tip);
            }
        }
    }

    /**
     * Turns news entries into typed rows. Entries flagged as ads get an ad view first. An entry
     * whose type matches no branch gets no row.
     */
    private List<NewsListItem> buildItems(List<News> newsList, List<NativeExpressADView> adList) {
        List<NewsListItem> itemList = new ArrayList<>();
        //insert ad
        try {
            // Ad views are assigned only when ads loaded. Each entry flagged as an ad takes the
            // next view in turn, wrapping round: with 3 ads and adIndex at 2, the next two ad
            // entries get ads 2 and 0, leaving adIndex at 1.
            if (newsList != null && adList != null && adList.size() > 0) {
                for (int i = 0; i < newsList.size(); i += 1) {
                    if (newsList.get(i).ad) {
                        if (adIndex >= adList.size()) {
                            adIndex = 0;
                        }
                        newsList.get(i).adView = adList.get(adIndex);
                        adIndex += 1;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        NewsListItem item = null;
        for (int i = 0; i < newsList.size(); i++) {
            News news = newsList.get(i);
            // Reset each pass so an unmatched entry does not add the previous item again.
            item = null;
            // An entry flagged as an ad always gets an ad row, even when it has no adView, as when
            // onNoAD showed the page.
            if (news.ad) {
                item = new NewsListItem(NewsListItem.TYPE_EXPRESS_AD, news);
                // The row index is the number of rows already in the adapter plus the rows built
                // so far. For example, 20 rows plus 3 built gives 23.
                if (news.adView != null) {
                    adPositions.put(news.adView, adapter.getData().size() + itemList.size());
                }
            } else {
                // Content type 1 maps cover_show_type 1, 3 and 6 to one-picture, three-picture and
                // text rows; content type 3 with cover 4 gives a video row. Every other pair,
                // content type 4 included, leaves item null.
                if (news.content_type == 1) {
                    if (news.cover_show_type == 1) {
                        item = new NewsListItem(NewsListItem.TYPE_ONE_PICTURE, news);
                    } else if (news.cover_show_type == 3) {
                        item = new NewsListItem(NewsListItem.TYPE_THREE_PICTURES, news);
                    } else if (news.cover_show_type == 6) {
                        item = new NewsListItem(NewsListItem.TYPE_TEXT, news);
                    }
                } else if (news.content_type == 3) {
                    if (news.cover_show_type == 4) {
                        // Content type "3" gives short-video rows; any other content type gives
                        // news-video rows.
                        if (contentType.equalsIgnoreCase("3")) {
                            item = new NewsListItem(NewsListItem.TYPE_SHORT_VIDEO, news);
                        } else {
                            item = new NewsListItem(NewsListItem.TYPE_NEWS_VIDEO, news);
                        }
                    }
                } else if (news.content_type == 4) {
                }
            }
            if (item != null) {
                itemList.add(item);
            }
        }
        return itemList;
    }

    /**
     * Reports one item as not wanted with the chosen reason. The loading dialog stays up until
     * either callback stops it, and the two middle arguments are sent as empty strings.
     */
    private void submitAction(String objectId, String reason) {
        LoadingDialog.show();
        SimpleCallBack callback = new SimpleCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                // Both the error path and handleResult stop the dialog, so it closes whatever the
                // outcome.
                LoadingDialog.stop();
            }

            public void handleResult(String responseString) {
                if (CommonUtils.isSuccess(responseString)) {
                    ToastUtils.showLong("操作成功");
                } else {
                    ToastUtils.showLong(CommonUtils.getResultMessage(responseString));
                }
                LoadingDialog.stop();
            }
        };
        ApiClient.getInstance().unlikeContent(objectId, "", "", reason, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The null checks on swipeRefreshLayout, tipView and recyclerView
        // elsewhere cover callbacks that arrive after this.
        unbinder.unbind();
    }

    /**
     * The popup's result string chooses copy, system share, dislike, complaint, or otherwise a
     * platform share with that string as the type. Dislike and complaint do nothing unless the
     * user is logged in.
     */
    private void showShareDialog() {
        SharePopup.getInstance().show(getActivity(), "newsList", new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result != null && currentNews != null) {
                    if (result.toString().equals("SHARE_TYPE_COPY")) {
                        copyText(currentNews.url);
                    } else if (result.toString().equals("SHARE_TYPE_SYSTEM")) {
                        CommonUtils.shareText(getActivity(), currentNews.title + currentNews.url);
                    } else if (result.toString().equals("SHARE_TYPE_DISLIKE")) {
                        if (AppInitializer.isLoggedIn()) {
                            showDislikeDialog();
                        }
                    } else if (result.toString().equals("SHARE_TYPE_COMPLAIN")) {
                        if (AppInitializer.isLoggedIn()) {
                            // Opens the report page with the content id appended as a query
                            // parameter.
                            ActivityRouter.openWebView("投诉", AppState.heartSettings.h5_url.report + "?content_id=" + currentNews.id);
                        }
                    } else {
                        // Falls back to the first cover image, to url for share_url, and to title
                        // for description; the fallbacks are written back into currentNews.
                        String imageUrl = "";
                        if (currentNews.cover != null && currentNews.cover.size() > 0) {
                            imageUrl = currentNews.cover.get(0);
                        }
                        if (TextUtils.isEmpty(currentNews.share_url)) {
                            currentNews.share_url = currentNews.url;
                        }
                        if (TextUtils.isEmpty(currentNews.description)) {
                            currentNews.description = currentNews.title;
                        }
                        share(getActivity(), result.toString(), currentNews.title, currentNews.description, imageUrl, currentNews.share_url, new DataCallback() {
                            @Override
                            public void onSuccess(Object shareResult) {
                                ToastUtils.showLong("分享成功");
                                // The share is reported to the server only after the share
                                // callback reports success.
                                reportShare(String.valueOf(currentNews.id));
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                LogUtils.d("OperationShare Failed:" + errorMessage);
                                ToastUtils.showLong("分享失败，请重试");
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Reports a share to the server; an empty id sends nothing, and both outcomes are only logged.
     */
    public void reportShare(String newsId) {
        if (!TextUtils.isEmpty(newsId)) {
            ApiClient.getInstance().reportShare(newsId, new SimpleCallBack() {
                @Override
                public void onSuccess(Object o) {
                    // Casts the result to a list and passes it to the overload below, which only
                    // logs.
                    onSuccess((List<ResultData>) o);
                }

                @Override
                public void onError(ApiException e) {
                    LogUtils.d("requestShareReport error");
                }

                public void onSuccess(List<ResultData> entry) {
                    LogUtils.d("requestShareReport success");
                }
            });
        }
    }

    protected void copyText(String url) {
        if (!TextUtils.isEmpty(url)) {
            ClipboardUtils.copy(url);
        }
        // The toast is shown whether or not url was empty.
        ToastUtils.showLong("复制成功");
    }

    /**
     * Maps the popup's type string to a SHARE_MEDIA target, with WEIXIN for any unmatched type,
     * then shares through ShareHelper with a short url.
     */
    protected void share(Activity activity, String type, String title, String content, String imagePath, String url, DataCallback callback) {
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
        if (type.equals("SHARE_TYPE_WECHAT")) {
            shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (type.equals("SHARE_TYPE_FRIEND")) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type.equals("SHARE_TYPE_QQ")) {
            shareMedia = SHARE_MEDIA.QQ;
        } else if (type.equals("SHARE_TYPE_WEIBO")) {
            shareMedia = SHARE_MEDIA.SINA;
        } else if (type.equals("SHARE_TYPE_ZONE")) {
            shareMedia = SHARE_MEDIA.QZONE;
        }
        ShareHelper.shareWithShortUrl(activity, title, content, imagePath, url, shareMedia, callback);
    }

    private void showDislikeDialog() {
        // Uses the "videoList" variant of the dialog; a non-null choice is sent as the dislike
        // reason.
        ShieldDialog.getInstance().show(getActivity(), "videoList", new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    submitDislike(result.toString());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }

    private void submitDislike(String reason) {
        // Action "3" is sent only when currentNews has content type 3; other items send an empty
        // action.
        String action = "";
        if (currentNews != null && currentNews.content_type == 3) {
            action = "3";
        }
        LoadingDialog.show();
        SimpleCallBack callback = new SimpleCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                LoadingDialog.stop();
            }

            public void handleResult(String responseString) {
                if (CommonUtils.isSuccess(responseString)) {
                    ToastUtils.showLong("操作成功");
                } else {
                    ToastUtils.showLong(CommonUtils.getResultMessage(responseString));
                }
                LoadingDialog.stop();
            }
        };
        // Acts on currentNews as set by the last more-button tap.
        ApiClient.getInstance().unlikeContent(String.valueOf(currentNews.id), action, "", reason, callback);
    }

    private void initAd() {
        // Full width with automatic height; this fragment receives every callback from the loader.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        if (contentType.equals("3")) {
            nativeAd = new NativeExpressAD(getActivity(), adSize, AdPlacementIds.AD_SECOND_APP_ID, AdPlacementIds.AD_SLOT_ID_6, this);
        } else {
            nativeAd = new NativeExpressAD(getActivity(), adSize, AdPlacementIds.AD_SECOND_APP_ID, AdPlacementIds.AD_SLOT_ID_5, this);
        }
    }

    private void loadAD() {
        if (nativeAd != null) {
            // Asks for adCount ads; the outcome arrives in onADLoaded or onNoAD, which then show
            // the held newsGroup.
            nativeAd.loadAD(adCount);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        // Without ads the held page is still shown, and its ad entries get ad rows without views.
        showNews(newsGroup, null);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The page is shown only when a held page has entries.
        if (newsGroup != null && newsGroup.data.size() > 0) {
            showNews(newsGroup, list);
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        LogUtils.d("onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // Counts each rendered ad as an analytics event.
        MobclickAgent.onEvent(AppApplication.getAppContext(), "NewsList_AD_Render_Count");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // Counts each ad click as an analytics event.
        MobclickAgent.onEvent(AppApplication.getAppContext(), "NewsList_AD_Click_Count");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        try {
            if (adapter != null) {
                // Finds the closed ad's row. A view not in the map gives null, and the exception
                // from unboxing it is caught below, leaving the list unchanged.
                int position = adPositions.get(nativeExpressADView);
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
                adPositions.remove(nativeExpressADView);
                // The rows below the removed one move up by one.
                for (Map.Entry<NativeExpressADView, Integer> entry : adPositions.entrySet()) {
                    // Closing the ad at row 5 moves an ad stored at row 12 to 11 and leaves one at
                    // row 3 as it is.
                    if (entry.getValue() > position) {
                        entry.setValue(entry.getValue() - 1);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }
}
