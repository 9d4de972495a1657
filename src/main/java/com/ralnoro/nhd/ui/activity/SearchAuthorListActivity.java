/*
 * Shows a paged list of authors matching a keyword passed in the launching intent, with that
 * keyword highlighted in the title. initView builds the title and the list, then calls onRefresh,
 * which resets pageIndex to 1. Pull-to-refresh, the empty and error views and the adapter's
 * load-more callback all lead into loadData through that shared pageIndex. loadData asks
 * ApiClient.searchTitle for one page, then renderResult and renderFollows either replace the list
 * (page 1) or append to it (later pages) and set the load-more footer state. Tapping a row opens
 * the author page, and the follow button flips is_follow locally only once the request's ev
 * override runs.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.data.bean.FollowGroup;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.data.bean.SearchResult;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.adapter.SearchAuthorListAdapter;
import com.ralnoro.nhd.ui.widget.CustomLoadMoreView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchAuthorListActivity extends BaseTitleBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Both views are inflated once in initRecyclerView and reused. emptyView is handed to the
     * adapter whenever a search yields nothing, and tapping either view restarts from page 1.
     */
    private View emptyView;
    private View errorView;

    private SearchAuthorListAdapter adapter;
    /**
     * The 1-based page number sent to searchTitle. It is 1 after every refresh, grows by one on
     * each load-more request and steps back by one when that request fails. For example, after
     * page 3 a load-more asks for page 4, and a failure returns it to 3.
     */
    private int pageIndex = 1;

    /**
     * Stays empty when the intent carries no extras, because the lookup in initTitle then throws
     * and the exception is swallowed. An empty keyword gives the plain title.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_author_list;
    }

    @Override
    protected void initView() {
        initTitle();
        initRecyclerView();
        // The first load runs only after the adapter exists, because loadData and renderFollows
        // write into adapter.
        onRefresh();
    }

    private void initTitle() {
        try {
            keyword = getIntent().getExtras().getString("TITLE_WORD_KEY");
        } catch (Exception ignored) { }
        // TextUtils.isEmpty also covers the null that getString returns when the key is absent.
        if (!TextUtils.isEmpty(keyword)) {
            int searchedColor = ContextCompat.getColor(AppApplication.getAppContext(), R.color.red_f03a3c);
            int relatedColor = ContextCompat.getColor(AppApplication.getAppContext(), R.color.gray_1C1B2B);

            String topic = keyword;
            String related = "_相关有点号";

            SpannableStringBuilder builder = new SpannableStringBuilder(topic);
            // Colours the whole keyword. The suffix appended next gets its own span, starting
            // where the keyword ended; a 4-character keyword puts the suffix span from 4 to the
            // builder's end.
            builder.setSpan(new ForegroundColorSpan(searchedColor), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.append(related);
            builder.setSpan(new ForegroundColorSpan(relatedColor), builder.length() - related.length(), builder.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            initTitleBar(builder);
        } else {
            setTitleText("相关有点号");
        }
    }

    private void initRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);

        // Inflated against the list's parent so its layout params resolve, but not attached,
        // because the adapter places emptyView itself.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(v -> onEmptyClick(v));

        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(v -> onErrorClick(v));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new SearchAuthorListAdapter(R.layout.my_follow_item_view, new ArrayList<>());

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first 10 items skip the alpha-in animation.
        adapter.setNotDoAnimationCount(10);

        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, which is why the handlers reach the
        // list through this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    void onEmptyClick(View v) {
        onRefresh();
    }

    void onErrorClick(View v) {
        onRefresh();
    }

    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both flags on the tapped row are zeroed and the list is redrawn before the author page
        // opens, so the adapter renders that row with both values at 0.
        this.adapter.getData().get(position).has_article = 0;
        this.adapter.getData().get(position).has_video = 0;
        this.adapter.notifyDataSetChanged();
        ActivityRouter.openAuthorPage(this.adapter.getData().get(position).author_id);
    }

    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the follow button is handled; other child clicks fall through.
        switch (view.getId()) {
            case R.id.tv_follow:
                toggleFollow(position);
                break;
        }
    }

    private void toggleFollow(int position) {
        Follow follow = adapter.getData().get(position);
        // A value of 1 takes the cancelFollow branch, which sets it to 0 on success. Any other
        // value takes the batchFollow branch.
        if (follow.is_follow == 1) {
            // The dialog is stopped in both overrides below, whichever one runs.
            LoadingDialog.show();
            ApiClient.getInstance().cancelFollow(follow.author_id, new com.zhouyou.http.c.g() {
                @Override
                public void ev(Object o) {
                    onSuccess((List) o);
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }

                // The captured follow row is changed only here, so a failed request leaves its
                // is_follow value as it was.
                public void onSuccess(List<ResultData> response) {
                    follow.is_follow = 0;
                    adapter.notifyDataSetChanged();
                    ToastUtils.showLong("取消成功");
                    LoadingDialog.stop();
                    EventPoster.postWhat(107);
                }
            });
        } else {
            LoadingDialog.show();
            ApiClient.getInstance().batchFollow(follow.author_id, new com.zhouyou.http.c.g() {
                @Override
                public void ev(Object o) {
                    onSuccess((List) o);
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }

                public void onSuccess(List<ResultData> response) {
                    follow.is_follow = 1;
                    adapter.notifyDataSetChanged();
                    ToastUtils.showLong("关注成功");
                    LoadingDialog.stop();
                    EventPoster.postWhat(107);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadData();
    }

    private void loadData() {
        // Only page 1 shows the pull-to-refresh spinner. Later pages show the adapter's load-more
        // footer instead.
        if (pageIndex == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }

        ApiClient.getInstance().searchTitle(keyword, "", "1", String.valueOf(pageIndex), new com.zhouyou.http.c.g() {
            @Override
            public void ev(Object o) {
                renderResult((SearchResult) o);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                // This undoes the increment from onLoadMoreRequested and re-arms the footer. The
                // guard keeps a failed page 1 at page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreComplete();
                }
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
            }

            public void renderResult(SearchResult result) {
                // A missing wemedia section or list is handled like an empty first page on any
                // pageIndex, clearing whatever rows were shown.
                if (result.wemedia != null && result.wemedia.list != null) {
                    renderFollows(result.wemedia);
                } else {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setEmptyView(emptyView);
                }
                // The spinner is turned off for every result, including appended pages where it
                // was never started.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void renderFollows(FollowGroup group) {
        // On page 1 the rows are replaced; on later pages they are appended.
        if (pageIndex == 1) {
            if (group != null && group.list.size() > 0) {
                adapter.getData().clear();
                adapter.addData(group.list);

                // 只有 size > 0 的时候，才认为还有下一页
                if (group.list != null && group.list.size() > 0) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                // An empty first page clears the old rows and shows emptyView, and tapping it
                // reloads page 1.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(emptyView);
            }
        } else {
            adapter.addData(group.list);

            // pageIndex > 1 的时候，当前页返回的 size 大于 0，均认为下一页还有数据
            if (group.list != null && group.list.size() > 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }
}
