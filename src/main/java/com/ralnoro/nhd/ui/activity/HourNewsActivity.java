/*
 * Shows a pull-to-refresh list of news grouped under day headings. initView builds the adapter and
 * calls onRefresh at once. Every refresh, whether from the swipe gesture or from a tap on the
 * empty or error view, runs loadNews. Its callback either rebuilds the list through showNews or
 * toasts the error, and in both cases it stops the refresh spinner. buildNewsItems places header
 * rows between the news rows, and tapping a news row opens it through ActivityRouter.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.ui.adapter.HourNewsAdapter;
import com.ralnoro.nhd.ui.adapter.item.HourNewsItem;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 24小时热文列表
 */
public class HourNewsActivity extends BaseTitleBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private HourNewsAdapter newsAdapter;
    private View emptyView;
    private View errorView;

    /**
     * Holds the day labels that already have a header row in the current buildNewsItems pass; only
     * the keys are looked at.
     */
    private HashMap<String, String> dateHeaders = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hour_news;
    }

    @Override
    protected void initView() {
        setTitleText("24小时热文");
        initNewsRecycler();

        onRefresh();
    }



    private void initNewsRecycler() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Both placeholder views are inflated against the list's parent without being attached, so
        // they get layout params that fit that parent.
        this.emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        this.emptyView.setOnClickListener(this::onEmptyViewClick);

        this.errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        this.errorView.setOnClickListener(this::onErrorViewClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        newsAdapter = new HourNewsAdapter(new ArrayList<>());

        newsAdapter.setEnableLoadMore(false);
        newsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The fade-in animation skips the first 10 items, so the first screen appears without
        // animation.
        newsAdapter.setNotDoAnimationCount(10);

        recyclerView.setAdapter(newsAdapter);

        newsAdapter.setOnItemClickListener(this::onNewsItemClick);
        newsAdapter.setOnItemChildClickListener(HourNewsActivity::onNewsChildClickNoop);
    }

    final void onEmptyViewClick(View view) {//点击空布局
        onRefresh();
    }

    final void onErrorViewClick(View view) {//点击错误布局
        onRefresh();
    }


    /**
     * Header rows are ignored; only TYPE_NEWS rows carry a News item to open.
     */
    final void onNewsItemClick(BaseQuickAdapter adapter, View view, int position) {
        HourNewsItem item = (HourNewsItem) newsAdapter.getData().get(position);
        if (item.getItemType() == HourNewsItem.TYPE_NEWS) {
            ActivityRouter.openNews(item.news);
        }
    }

    static void onNewsChildClickNoop(BaseQuickAdapter adapter, View view, int position) {
    }


    @Override
    public void onRefresh() {
        loadNews();
    }


    private void loadNews() {
        // Both callback branches turn off the swipe spinner, whether the request succeeded or
        // failed.
        ApiClient.getInstance().getMsgBox(new com.zhouyou.http.c.g() {
            @Override
            public void ev(Object o) {
                onSuccess((List) o);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                swipeRefreshLayout.setRefreshing(false);
            }

            public void onSuccess(List<News> result) {
                showNews(result);

                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    private void showNews(List<News> items) {
        // A non-empty result replaces the whole list and marks loading as ended; a null or empty
        // result clears the list and shows emptyView.
        if (items != null && items.size() > 0) {
            newsAdapter.getData().clear();
            newsAdapter.addData(buildNewsItems(items));
            newsAdapter.loadMoreEnd();
        } else {
            newsAdapter.getData().clear();
            newsAdapter.notifyDataSetChanged();
            newsAdapter.setEmptyView(emptyView);
        }
    }


    private List<HourNewsItem> buildNewsItems(List<News> items) {
        List<HourNewsItem> newsItems = new ArrayList<>();
        // Cleared on each build, so a refresh starts with no headers seen.
        dateHeaders.clear();

        for (int i = 0; i < items.size(); i++) {
            News news = items.get(i);

            // news.time is treated as seconds; multiplying by 1000L gives milliseconds and keeps
            // the product in long range.
            String dayLabel = CommonUtils.formatDayLabel(news.time * 1000L);
            // A header is added the first time a label appears, and rows keep the order in which
            // the list arrived. Example: items from today, today and yesterday give a today
            // header, two news rows, a yesterday header and one news row.
            if (!dateHeaders.containsKey(dayLabel)) {
                dateHeaders.put(dayLabel, dayLabel);
                newsItems.add(new HourNewsItem(HourNewsItem.TYPE_TEXT, dayLabel));
            }
            HourNewsItem item = new HourNewsItem(HourNewsItem.TYPE_NEWS, news);
            if (item != null) {
                newsItems.add(item);
            }

        }
        return newsItems;
    }
}
