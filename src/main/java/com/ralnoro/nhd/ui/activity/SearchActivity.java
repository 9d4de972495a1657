/*
 * Runs a keyword news search screen with three panels: a default panel, a search-history list and
 * a paged result list. It starts by reading content and search type from the intent and showing
 * history. A search from the search button, a history tap, pull-to-refresh or the empty/error view
 * goes through onRefresh, which resets to page 1. Scrolling to the footer goes through
 * onLoadMoreRequested, and both call requestSearch. Replies land in showResult, which turns news
 * and media authors into typed list rows through buildNewsItems. pageNumber, keyword and newsList
 * are shared by all of these, so each must be reset or rolled back in step with the others.
 */
package com.ralnoro.nhd.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.data.bean.SearchResult;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.SearchHistory;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.adapter.NewsListAdapter;
import com.ralnoro.nhd.ui.adapter.SearchHistoryAdapter;
import com.ralnoro.nhd.ui.adapter.item.HistoryItem;
import com.ralnoro.nhd.ui.adapter.item.NewsListItem;
import com.ralnoro.nhd.ui.widget.LoadMoreView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseTitleBarActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search_default)
    LinearLayout llSearchDefault;
    @BindView(R.id.recyclerViewHistory)
    RecyclerView recyclerViewHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;

    private View emptyView;
    private View errorView;
    private SearchHistoryAdapter historyAdapter;
    private NewsListAdapter newsAdapter;

    /**
     * pageNumber counts from 1, and only page 1 shows the spinner, the media section and the
     * scroll-to-top. newsList keeps every news item loaded since the last refresh, and
     * buildNewsItems uses its size as the start offset for new rows.
     */
    private int pageNumber = 1;//页数
    private String contentType = "0";//新闻类型
    private String searchType = "";
    private String keyword = "";
    private List<News> newsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Extras are read before setupViews and refreshHistory so that contentType and searchType
        // are set before any search can be sent.
        loadIntentExtras();
        setupViews();
        refreshHistory();//更新搜索历史记录
    }

    /**
     * If the intent has no extras, getExtras() gives null and the exception is swallowed, so
     * contentType keeps "0" and searchType keeps "". When extras exist, a missing key yields ""
     * for either value.
     */
    private void loadIntentExtras() {
        try {
            contentType = getIntent().getExtras().getString("NEWS_CONTENT_TYPE", "");
            searchType = getIntent().getExtras().getString("SEARCH_CONTENT_TYPE", "");
        } catch (Exception e) {
        }
    }

    private void setupViews() {
        //禁止搜索框回车换行
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Returns true only for a real Enter key event, which consumes it so no newline is
            // typed. IME actions arrive with a null event and return false.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        //初始化历史记录
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewHistory.setHasFixedSize(true);
        historyAdapter = new SearchHistoryAdapter(new ArrayList<>());
        historyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        historyAdapter.setNotDoAnimationCount(10);
        recyclerViewHistory.setAdapter(historyAdapter);
        // History rows and the clean-all footer share this adapter: a row tap runs a search, and
        // child views delete history.
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        historyAdapter.setOnItemChildClickListener(this::onHistoryChildClick);

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);

        //缺省页
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        // Both default views are inflated against the list's parent but not attached. The adapter
        // shows one of them in place of rows, and tapping either one reruns the search from page
        // 1.
        emptyView.setOnClickListener(this::onEmptyViewClick);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(this::onErrorViewClick);

        //初始化搜索结果
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        newsAdapter = new NewsListAdapter(new ArrayList<>());
        // The adapter calls onLoadMoreRequested when the list scrolls to the footer, until
        // loadMoreEnd is called for a page with no news.
        newsAdapter.setLoadMoreView(new LoadMoreView());
        newsAdapter.setOnLoadMoreListener(this, recyclerView);
        newsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        newsAdapter.setNotDoAnimationCount(10);
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this::onNewsItemClick);
        newsAdapter.setOnItemChildClickListener(this::onNewsChildClick);
    }

    final void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (historyAdapter != null && historyAdapter.getData() != null) {
            // Reuses the stored keyword without calling addSearchHistory, unlike doSearch, so the
            // history order does not change. The cursor is moved to the end of the filled-in text.
            String historyKeyword = historyAdapter.getData().get(position).title;
            etKeyword.setText(historyKeyword);
            etKeyword.setSelection(etKeyword.getText().length());
            keyword = historyKeyword;
            onRefresh();
        }
    }

    private void onHistoryChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            //删除单条历史记录
            SearchHistory.removeSearchHistory(position);
            refreshHistory();
        } else if (view.getId() == R.id.ll_clean_all) {
            //删除全部历史记录
            SearchHistory.clearSearchHistory();
            refreshHistory();
        }
    }

    final void onEmptyViewClick(View view) {
        onRefresh();
    }

    final void onErrorViewClick(View view) {
        onRefresh();
    }

    final void onNewsItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Author rows open the author page by author_id. Every other row type opens its news item,
        // which relies on each non-author row the user can tap carrying a news object.
        NewsListItem newsListItem = newsAdapter.getData().get(position);
        //22: 媒体作者条目
        if (newsListItem.getItemType() == NewsListItem.TYPE_FOLLOW) {
            ActivityRouter.openAuthorPage(newsListItem.follow.author_id);//跳入作者页面
        } else {
            ActivityRouter.openNews(newsListItem.news);
        }
    }

    final void onNewsChildClick(BaseQuickAdapter adapter, View view, int position) {
        // tv_follow toggles follow for the author in that row. tv_more opens the full author list
        // for the current keyword, with request code 0.
        if (view.getId() == R.id.tv_follow) {
            toggleFollow(position);
        } else if (view.getId() == R.id.tv_more) {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE_WORD_KEY", keyword);
            ActivityNavigator.startActivityForResult(this, SearchAuthorListActivity.class, bundle, 0);
        }
    }

    /**
     * Follow state is a flag, where 1 means followed, so it cancels and any other value follows.
     * The flag is flipped locally only in onSuccess, so a failed call leaves the row unchanged.
     * Each success also posts event code 107.
     */
    private void toggleFollow(int position) {
        Follow item = newsAdapter.getData().get(position).follow;
        if (item.is_follow == 1) {
            LoadingDialog.show();
            ApiClient.getInstance().cancelFollow(item.author_id, new SimpleCallBack<List<ResultData>>() {
                @Override
                public void onSuccess(List<ResultData> datas) {
                    item.is_follow = 0;
                    newsAdapter.notifyDataSetChanged();
                    ToastUtils.showLong("取消成功");
                    LoadingDialog.stop();
                    EventPoster.postWhat(107);
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }
            });
        } else {
            LoadingDialog.show();
            ApiClient.getInstance().batchFollow(item.author_id, new SimpleCallBack<List<ResultData>>() {
                @Override
                public void onSuccess(List<ResultData> datas) {
                    item.is_follow = 1;
                    newsAdapter.notifyDataSetChanged();
                    ToastUtils.showLong("关注成功");
                    LoadingDialog.stop();
                    EventPoster.postWhat(107);
                }

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }
            });
        }
    }

    private void refreshHistory() {
        // With a non-empty history the list is rebuilt and the history panel replaces the default
        // panel. With no history only the default panel shows, and the history adapter keeps its
        // old rows. Either way the result panel is hidden.
        List<String> searchHistory = SearchHistory.loadSearchHistory();
        if (searchHistory != null && searchHistory.size() > 0) {
            historyAdapter.getData().clear();
            historyAdapter.addData(buildHistoryItems(searchHistory));
            llSearchDefault.setVisibility(View.GONE);
            llSearchHistory.setVisibility(View.VISIBLE);
        } else {
            llSearchDefault.setVisibility(View.VISIBLE);
            llSearchHistory.setVisibility(View.GONE);
        }
        llSearchResult.setVisibility(View.GONE);
    }

    /**
     * Example: ["a","b"] becomes [KEYWORD "a", KEYWORD "b", CLEAN ""], three rows. An empty or
     * null history gives an empty list with no clean footer.
     */
    private List<HistoryItem> buildHistoryItems(List<String> searchHistory) {
        List<HistoryItem> results = new ArrayList<>();

        if (searchHistory != null && searchHistory.size() > 0) {
            //1: 历史记录条目, 2: 底部
            for (int i = 0; i < searchHistory.size(); i++) {
                results.add(new HistoryItem(HistoryItem.TYPE_KEYWORD, searchHistory.get(i)));
            }
            results.add(new HistoryItem(HistoryItem.TYPE_CLEAN, ""));
        }
        return results;
    }

    /**
     * Both clicks arrive through the debounced listeners set in SearchActivity_ViewBinding.
     */
    @OnClick({R.id.ll_back, R.id.tv_search})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                ActivityNavigator.finishWithAnim(this);
                break;
            case R.id.tv_search:
                doSearch();
                break;
            default:
                break;
        }
    }

    private void doSearch() {
        //获取输入的关键字
        keyword = etKeyword.getText().toString();
        // A blank keyword shows a toast and sends no request. A non-empty keyword is saved to
        // history before the first page is requested.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showLong("请输入搜索关键字");
        } else {
            SearchHistory.addSearchHistory(keyword);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing newsList resets the paging offset, so the page-1 reply is numbered from row 0
        // in buildNewsItems.
        pageNumber = 1;
        newsList.clear();
        requestSearch();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and onError lowers it again for pages above 1, so
        // a failed page is asked for again on the next load-more.
        pageNumber++;
        requestSearch();
    }

    private void requestSearch() {
        if (pageNumber == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
        ApiClient.getInstance().searchTitle(keyword, contentType, searchType, String.valueOf(pageNumber),
                new SimpleCallBack<SearchResult>() {
                    @Override
                    public void onSuccess(SearchResult searchResult) {
                        // A null reply clears the rows and shows the empty view, but unlike
                        // showResult it leaves the panel visibility as it was.
                        if (searchResult != null) {
                            showResult(searchResult);
                        } else {
                            newsAdapter.getData().clear();
                            newsAdapter.notifyDataSetChanged();
                            newsAdapter.setEmptyView(emptyView);//设置初始状态（空白）
                        }
                        swipeRefreshLayout.setRefreshing(false);//停止刷新动画
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Never drops below 1, so a failed first page is retried as page 1; it
                        // shows the error view. A failed later page re-arms the footer.
                        if (pageNumber > 1) {
                            pageNumber--;
                            newsAdapter.loadMoreComplete();
                        } else {
                            newsAdapter.getData().clear();
                            newsAdapter.notifyDataSetChanged();
                            newsAdapter.setEmptyView(errorView);
                            llSearchDefault.setVisibility(View.GONE);
                            llSearchHistory.setVisibility(View.GONE);
                            llSearchResult.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                        swipeRefreshLayout.setRefreshing(false);//停止刷新动画
                    }
                });
    }

    /**
     * On page 1 the rows are replaced if there is any news or any media author, and the empty view
     * is shown otherwise. On later pages the new rows are appended. A later page with no news
     * calls loadMoreEnd, which stops further load-more requests, and otherwise the footer is
     * re-armed. Every reply then shows the result panel and hides the keyboard.
     */
    private void showResult(SearchResult searchResult) {
        if (pageNumber == 1) {
            if (searchResult != null && ((searchResult.news != null && searchResult.news.size() > 0)
                    || (searchResult.wemedia != null && searchResult.wemedia.list.size() > 0))) {
                newsAdapter.getData().clear();
                newsAdapter.addData(buildNewsItems(searchResult));
                newsAdapter.loadMoreComplete();
            } else {
                newsAdapter.getData().clear();
                newsAdapter.notifyDataSetChanged();
                newsAdapter.setEmptyView(emptyView);//设置初始状态（空白）
            }
        } else {
            newsAdapter.addData(buildNewsItems(searchResult));
            if (searchResult != null && searchResult.news != null && searchResult.news.size() > 0) {
                newsAdapter.loadMoreComplete();
            } else {
                newsAdapter.loadMoreEnd();
            }
        }
        if (pageNumber == 1) {
            recyclerView.smoothScrollToPosition(0);
        }
        llSearchDefault.setVisibility(View.GONE);
        llSearchHistory.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        // 隐藏掉键盘
        KeyboardUtils.hideSoftInput(this);
    }

    private List<NewsListItem> buildNewsItems(SearchResult searchResult) {
        List<NewsListItem> results = new ArrayList<>();
        NewsListItem newsItem = null;

        //首先显示新闻媒体, 第一页才显示
        if (pageNumber == 1 && searchResult.wemedia != null && searchResult.wemedia.list.size() > 0) {
            // searchType "1" drops the related-title header and the more footer. For example,
            // three authors give three TYPE_FOLLOW rows and nothing else. Any other searchType
            // gives five rows: header, three authors and footer.
            if (!searchType.equals("1")) {
                //媒体列表头部
                newsItem = new NewsListItem(NewsListItem.TYPE_RELATED_TITLE, keyword);
                results.add(newsItem);
            }
            for (int i = 0; i < searchResult.wemedia.list.size(); i++) {
                //媒体作者条目
                newsItem = new NewsListItem(NewsListItem.TYPE_FOLLOW, searchResult.wemedia.list.get(i));
                results.add(newsItem);
            }
            if (!searchType.equals("1")) {
                //媒体列表尾部
                newsItem = new NewsListItem(NewsListItem.TYPE_MORE);
                results.add(newsItem);
            }
        }

        //然后显示搜索新闻列表
        if (searchResult.news != null && searchResult.news.size() > 0) {
            //分页加载
            int start = newsList.size();
            // Only the newly appended range is mapped. For example, with 20 items loaded and a
            // page of 10, start=20 and i runs from 20 to 29.
            newsList.addAll(searchResult.news);
            for (int i = start; i < newsList.size(); i++) {
                News news = newsList.get(i);
                newsItem = null;
                // Ads map to TYPE_AD. Content type 1 with cover type 1, 3 or 6 maps to
                // one-picture, three-picture or text rows, and content type 3 with cover type 4
                // maps to video. Every other combination leaves newsItem null and is skipped, so
                // there can be fewer rows than news items.
                if (news.ad) {
                    //广告
                    newsItem = new NewsListItem(NewsListItem.TYPE_AD, news);
                } else {
                    //普通新闻
                    if (news.content_type == 1) {
                        if (news.cover_show_type == 1) {
                            newsItem = new NewsListItem(NewsListItem.TYPE_SEARCH_ONE_PICTURE, news);
                        } else if (news.cover_show_type == 3) {
                            newsItem = new NewsListItem(NewsListItem.TYPE_SEARCH_THREE_PICTURES, news);
                        } else if (news.cover_show_type == 6) {
                            newsItem = new NewsListItem(NewsListItem.TYPE_SEARCH_TEXT, news);
                        }
                    } else if (news.content_type == 3) {
                        if (news.cover_show_type == 4) {
                            newsItem = new NewsListItem(NewsListItem.TYPE_SEARCH_VIDEO, news);
                        }
                    } else if (news.content_type == 4) {
                    }
                }
                if (newsItem != null) {
                    results.add(newsItem);
                }
            }
        }
        return results;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard when the screen is destroyed, as showResult also does.
        KeyboardUtils.hideSoftInput(this);
    }
}
