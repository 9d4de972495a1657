/*
 * Shows one author's videos as a paged list with pull-to-refresh. onRefresh resets page to 1 and
 * onLoadMoreRequested advances it. Both call loadVideos, which fetches that page with
 * getVideoList. A numbered request lets only the newest reply reach showVideos. showVideos
 * replaces rows on page 1 and appends them later. It reuses the news list layout, and
 * convertToItems maps article and video entries alike.
 */
package com.ralnoro.nhd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.data.bean.NewsGroup;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.adapter.NewsListAdapter;
import com.ralnoro.nhd.ui.adapter.item.NewsListItem;
import com.ralnoro.nhd.ui.widget.LoadMoreView;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class AuthorVideoListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds the binding from onCreateView until onDestroyView calls unbind on it.
     */
    Unbinder unbinder;

    /**
     * Package-private so the _ViewBinding class can set it; null once the view is destroyed, hence
     * the null checks in the callbacks.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shown through the adapter when the first page comes back empty or missing; a tap reloads.
     */
    private View emptyView;
    private View errorView;
    private NewsListAdapter adapter;

    /**
     * One-based page of the latest request; incremented before a load-more and decremented if that
     * load fails.
     */
    private int page = 1;
    // Counts list requests, so a reply overtaken by a later request (a load-more by a refresh) is
    // dropped.
    private int requests;
    private String authorId = "";

    /**
     * onCreate reads the id back by the same key, so the fragment must be made with these
     * arguments or getArguments() returns null there.
     */
    public static AuthorVideoListFragment newInstance(String authorId) {
        Bundle args = new Bundle();
        args.putString("AUTHOR_ID_KEY", authorId);
        AuthorVideoListFragment fragment = new AuthorVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        authorId = getArguments().getString("AUTHOR_ID_KEY");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_author_news_list, container, false);
        // Must precede initViews, which uses both bound views.
        unbinder = ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    private void initViews() {

        swipeRefreshLayout.setOnRefreshListener(this);

        // The parent only supplies layout parameters; the adapter attaches the view when needed.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(this::onEmptyViewClick);

        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(this::onErrorViewClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        adapter = new NewsListAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new LoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Rows up to the tenth skip the alpha-in animation.
        adapter.setNotDoAnimationCount(10);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(AuthorVideoListFragment::onItemChildClick);
    }

    void onEmptyViewClick(View view) {
        onRefresh();
    }

    void onErrorViewClick(View view) {
        onRefresh();
    }

    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the field adapter rather than the parameter; the row's news is opened even for ad
        // rows.
        NewsListItem item = this.adapter.getData().get(position);
        ActivityRouter.openNews(item.news);
    }

    static void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child views of the list items need no handling here.
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load runs on first display, not when the view is created.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadVideos();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadVideos();
    }

    private void loadVideos() {
        // Captures a fresh number so that replies to older calls can be told apart.
        final int request = ++requests;
        ApiClient.getInstance().getVideoList(authorId, String.valueOf(page), new SimpleCallBack<NewsGroup>() {

            @Override
            public void onSuccess(NewsGroup data) {
                // Older replies are discarded whole; the newest reply also stops the spinner.
                if (request == requests)
                    handleGroup(data);
            }

            @Override
            public void onError(ApiException e) {
                if (request != requests)
                    return;
                // Never drops below 1. For example, if page 3 fails, page goes back to 2 and the
                // footer shows the failure; a tap on it requests 3 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
                // A failed refresh also shows the toast; page stays at 1 and the existing rows are
                // kept.
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                // The reply can arrive after unbind has nulled this field.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            public void handleGroup(NewsGroup group) {
                showVideos(group);
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Uses page as it is when the reply lands. With total_page 2, page 1 calls loadMoreComplete
     * and page 2 calls loadMoreEnd. A missing or empty first page clears the list and sets
     * emptyView.
     */
    private void showVideos(NewsGroup group) {
        if (page == 1) {
            if (group != null && group.list.size() > 0) {
                // Clearing first makes a refresh replace the rows instead of adding to them.
                adapter.getData().clear();
                adapter.addData(convertToItems(group.list));
                if (page >= group.total_page) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.getData().clear();
                // Required since clearing getData() directly sends no change notice to the
                // RecyclerView.
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(emptyView);
            }
        } else if (group != null) {
            adapter.addData(convertToItems(group.list));
            if (page >= group.total_page) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // A later page answered with no body ends load-more, as the last page does.
            adapter.loadMoreEnd();
        }
    }

    /**
     * Ads come first regardless of content type. content_type 1 with cover 1, 3 or 6 gives
     * one-picture, three-picture or text rows, and content_type 3 with cover 4 gives a video row.
     * Anything else is skipped, so the result can be shorter than newsList.
     */
    private List<NewsListItem> convertToItems(List<News> newsList) {
        List<NewsListItem> items = new ArrayList<>();
        NewsListItem item = null;
        for (int i = 0; i < newsList.size(); i++) {
            // Cleared on every pass so that an unmatched entry is not appended as the previous
            // row.
            item = null;
            News news = newsList.get(i);
            if (news.ad) {
                item = new NewsListItem(NewsListItem.TYPE_AD, news);
            } else if (news.content_type == 1) {
                if (news.cover_show_type == 1) {
                    item = new NewsListItem(NewsListItem.TYPE_AUTHOR_ONE_PICTURE, news);
                } else if (news.cover_show_type == 3) {
                    item = new NewsListItem(NewsListItem.TYPE_AUTHOR_THREE_PICTURES, news);
                } else if (news.cover_show_type == 6) {
                    item = new NewsListItem(NewsListItem.TYPE_AUTHOR_TEXT, news);
                }
            } else if (news.content_type == 3) {
                if (news.cover_show_type == 4) {
                    item = new NewsListItem(NewsListItem.TYPE_AUTHOR_VIDEO, news);
                }
            } else if (news.content_type == 4) {

            }
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; calling it twice would throw.
        unbinder.unbind();
    }
}
