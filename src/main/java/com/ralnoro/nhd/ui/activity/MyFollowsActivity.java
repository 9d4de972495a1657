/*
 * Shows the user's followed authors as a paged, pull-to-refresh list, and switches to a list of
 * recommended authors when the first page of follows comes back empty or fails. The recommended
 * authors can be ticked and followed in one batch. onRefresh resets currentPage to 1 and calls
 * loadFollows, while the load-more footer calls onLoadMoreRequested, which advances currentPage.
 * That shared page number decides whether a response replaces the rows or appends to them.
 * showFollows, showRecommended and showEmptyState each pick which of the two panels, llMyFollows
 * or llFollowsDefault, is visible. A successful batch follow, a list emptied by unfollowing, and
 * two bus event codes all reload through onRefresh.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.data.bean.FollowGroup;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.data.config.AdPlacementIds;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.adapter.MyFollowsAdapter;
import com.ralnoro.nhd.ui.adapter.MyFollowsEmptyAdapter;
import com.ralnoro.nhd.ui.widget.CustomLoadMoreView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the swipe, click and load-more listener, so pull-to-refresh, taps on the
 * rank row and footer paging all route back into this class.
 */
public class MyFollowsActivity extends BaseTitleBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Paged list of followed authors shown in the llMyFollows panel.
     */
    private MyFollowsAdapter followsAdapter;
    /**
     * Unpaged list of recommended authors shown in the llFollowsDefault panel, with a header and a
     * footer holding the batch-follow buttons.
     */
    private MyFollowsEmptyAdapter emptyAdapter;

    @BindView(R.id.bga_titlebar)
    BGATitleBar bgaTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewDefault)
    RecyclerView recyclerViewDefault;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_follows_default)
    LinearLayout llFollowsDefault;
    @BindView(R.id.ll_my_follows)
    LinearLayout llMyFollows;
    @BindView(R.id.ll_my_follows_rank)
    LinearLayout llMyFollowsRank;

    /**
     * One-based number of the most recently requested page: onRefresh sets it to 1, load-more
     * increments it before the request, and a failed later page decrements it again.
     */
    private int currentPage = 1;
    /**
     * Installed on followsAdapter only by showEmptyState; tapping it reloads from page one.
     */
    private View emptyView;
    private View errorView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follows;
    }

    @Override
    protected void initView() {
        bgaTitlebar.setTitleText("我的关注");
        bgaTitlebar.setRightDrawable(R.drawable.my_followed_add);
        bgaTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                ActivityNavigator.finishWithAnim(MyFollowsActivity.this);
            }

            @Override
            public void onClickTitleCtv() {
            }

            @Override
            public void onClickRightCtv() {
                ActivityNavigator.startActivity(MyFollowsActivity.this, FollowListActivity.class);
            }

            @Override
            public void onClickRightSecondaryCtv() {
            }
        });
        initRecyclerViews();
        // Runs after initRecyclerViews so the adapters and listeners exist before the first
        // response arrives.
        onRefresh();
    }

    private void initRecyclerViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        llMyFollowsRank.setOnClickListener(this);
        // Inflated against the list's parent so layout params resolve, but not attached; the
        // adapter places the view itself when it is set as the empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(this::onErrorViewClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        followsAdapter = new MyFollowsAdapter(R.layout.my_follow_item_view, new ArrayList<>());
        followsAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the user scrolls to
        // the footer.
        followsAdapter.setOnLoadMoreListener(this, recyclerView);
        followsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first 10 rows appear without the fade-in; only rows added after them animate.
        followsAdapter.setNotDoAnimationCount(10);
        recyclerView.setAdapter(followsAdapter);
        followsAdapter.setOnItemClickListener(this::onFollowItemClick);
        followsAdapter.setOnItemChildClickListener(this::onFollowItemChildClick);

        recyclerViewDefault.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDefault.setHasFixedSize(true);
        emptyAdapter = new MyFollowsEmptyAdapter(R.layout.my_follow_empty_item_view, new ArrayList<>());
        // Recommendations arrive in a single request, so the footer never asks for more.
        emptyAdapter.setEnableLoadMore(false);
        recyclerViewDefault.setAdapter(emptyAdapter);
        emptyAdapter.setOnItemClickListener(this::onEmptyItemClick);
        emptyAdapter.setOnItemChildClickListener(this::onEmptyItemChildClick);
        emptyAdapter.addHeaderView(createEmptyHeaderView());
        emptyAdapter.addFooterView(createEmptyFooterView());
    }

    final void onEmptyViewClick(View v) {
        onRefresh();
    }

    final void onErrorViewClick(View v) {
        onRefresh();
    }

    /**
     * Clears the row's new-article and new-video flags locally and rebinds before opening the
     * author page, so the indicator is gone on return; nothing here sends the change to the
     * server.
     */
    final void onFollowItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((Follow) followsAdapter.getData().get(position)).has_article = 0;
        ((Follow) followsAdapter.getData().get(position)).has_video = 0;
        followsAdapter.notifyDataSetChanged();
        ActivityRouter.openAuthorPage(((Follow) followsAdapter.getItem(position)).author_id);
    }

    final void onFollowItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the follow button cancels a follow; other child views in the row are ignored here.
        if (view.getId() == R.id.tv_follow) {
            cancelFollow(position);
        }
    }

    final void onEmptyItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityRouter.openAuthorPage(((Follow) emptyAdapter.getItem(position)).author_id);
    }

    final void onEmptyItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the selection in place on the bean; followSelected later reads these is_checked
        // flags to build its request.
        if (view.getId() == R.id.iv_choice) {
            Follow follow = (Follow) emptyAdapter.getData().get(position);
            follow.is_checked = !follow.is_checked;
            emptyAdapter.notifyDataSetChanged();
        }
    }

    private View createEmptyHeaderView() {
        return getLayoutInflater()
                .inflate(R.layout.my_follow_empty_head_view,
                        (ViewGroup) recyclerViewDefault.getParent(),
                        false);
    }

    private View createEmptyFooterView() {
        View footerView = getLayoutInflater()
                .inflate(R.layout.my_follow_empty_footer_view,
                        (ViewGroup) recyclerViewDefault.getParent(),
                        false);
        footerView.findViewById(R.id.btn_follow).setOnClickListener(this::onFollowSelectedClick);
        footerView.findViewById(R.id.btn_follow_more).setOnClickListener(this::onFollowMoreClick);
        return footerView;
    }

    final void onFollowSelectedClick(View v) {
        followSelected();

    }

    final void onFollowMoreClick(View v) {
        ActivityNavigator.startActivity(this, FollowListActivity.class);
    }

    /**
     * Joins the author_id of every checked recommendation with commas, adding the separator only
     * once the string is non-empty; e.g. checked ids 12 and 34 give "12,34". With nothing checked
     * it shows a toast and sends no request. On success it reloads through onRefresh, which now
     * finds the new follows.
     */
    private void followSelected() {
        String ids = "";
        for (int i = 0; i < emptyAdapter.getData().size(); i++) {
            if (((Follow) emptyAdapter.getData().get(i)).is_checked) {
                ids = (!TextUtils.isEmpty(ids) ? ids + "," : ids) + ((Follow) emptyAdapter.getData().get(i)).author_id;
            }
        }
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showLong("请选择至少一个关注");
            return;
        }
        // The loading dialog is stopped in both callbacks, so it closes whether the request
        // succeeds or fails.
        LoadingDialog.show();
        ApiClient.getInstance().batchFollow(ids, new SimpleCallBack<List<ResultData>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                LoadingDialog.stop();
            }

            @Override
            public void onSuccess(List<ResultData> resultData) {
                onRefresh();
                ToastUtils.showLong("关注成功");
                LoadingDialog.stop();
            }
        });
    }

    /**
     * onSuccess removes the row tapped, even if a reload has moved or replaced it meanwhile.
     */
    private void cancelFollow(int position) {
        // The bean is captured before the request, so onSuccess removes it by reference rather
        // than by position.
        Follow follow = (Follow) followsAdapter.getData().get(position);
        String id = follow.author_id;
        LoadingDialog.show();
        ApiClient.getInstance().cancelFollow(id, new SimpleCallBack<List<ResultData>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                LoadingDialog.stop();
            }

            @Override
            public void onSuccess(List<ResultData> resultData) {
                followsAdapter.getData().remove(follow);
                followsAdapter.notifyDataSetChanged();
                ToastUtils.showLong("取消成功");
                LoadingDialog.stop();

                // When the last followed row is removed, a reload either brings back more follows
                // or switches to recommendations.
                if (followsAdapter.getData().size() <= 0) {
                    onRefresh();
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Shows the follows panel straight away, before the response arrives; showFollows or
        // showRecommended may swap the panels again once it does.
        llFollowsDefault.setVisibility(View.GONE);
        llMyFollows.setVisibility(View.VISIBLE);
        currentPage = 1;
        loadFollows();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onError steps it back so the same page is
        // requested again.
        currentPage++;
        loadFollows();
    }

    private void loadFollows() {
        // Only a first-page load shows the swipe spinner; later pages use the adapter's load-more
        // footer instead.
        if (currentPage == 1) {
            swipeRefreshLayout.setRefreshing(true);
        }

        ApiClient.getInstance().getFollows(String.valueOf(currentPage), new SimpleCallBack<FollowGroup>() {
            @Override
            public void onError(ApiException e) {
                // A failed first page is handled like an empty one and shows recommendations. A
                // failed later page is stepped back and the footer re-armed to ask for it again.
                if (currentPage <= 1) {
                   // The spinner stays on here; showRecommended or showEmptyState turns it off
                   // once the recommendation request ends.
                   loadRecommended();
               }

               if (currentPage > 1) {
                   currentPage--;
                   followsAdapter.loadMoreComplete();
               }
            }

            @Override
            public void onSuccess(FollowGroup result) {
                showFollows(result);
            }
        });
    }

    /**
     * Final fallback when recommendations fail or come back empty: the follows panel stays visible
     * with emptyView installed, and the spinner stops.
     */
    private void showEmptyState() {
        if (followsAdapter != null) {
            followsAdapter.setEmptyView(emptyView);
        }
        llFollowsDefault.setVisibility(View.GONE);
        llMyFollows.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
    }

    private void showFollows(FollowGroup result) {
        // On page one a non-empty list replaces the old rows; a null or empty result hands off to
        // loadRecommended instead.
        if (currentPage == 1) {
           if (result != null && result.list.size() > 0) {
               followsAdapter.getData().clear();
               followsAdapter.addData(markAsFollowed(result.list));
               // Ends paging once the current page reaches total_page. For example, with
               // total_page 3, page 3 calls loadMoreEnd and the footer stops requesting, while
               // page 2 calls loadMoreComplete and leaves it armed.
               if (currentPage >= result.total_page) {
                   followsAdapter.loadMoreEnd();
               } else {
                   followsAdapter.loadMoreComplete();
               }
               llFollowsDefault.setVisibility(View.GONE);
               llMyFollows.setVisibility(View.VISIBLE);
               swipeRefreshLayout.setRefreshing(false);
           } else {
               loadRecommended();
           }
       } else {
           // Later pages are appended after the rows already shown.
           followsAdapter.addData(markAsFollowed(result.list));
           if (currentPage >= result.total_page) {
               followsAdapter.loadMoreEnd();
           } else {
               followsAdapter.loadMoreComplete();
           }
           llFollowsDefault.setVisibility(View.GONE);
           llMyFollows.setVisibility(View.VISIBLE);
           swipeRefreshLayout.setRefreshing(false);
       }
    }

    /**
     * Sets is_follow to 1 on every bean in place and returns the same list, so each row from the
     * follows endpoint shows the followed state.
     */
    private List<Follow> markAsFollowed(List<Follow> authors) {
        for (int i = 0; i < authors.size(); i++) {
            authors.get(i).is_follow = 1;
        }
        return authors;
    }

    /**
     * The response is a raw string: success is checked with CommonUtils.isSuccess, and the result
     * data is then parsed as a JSON array of Follow. Both the error path and a server-reported
     * failure show a toast and then showEmptyState.
     */
    private void loadRecommended() {
        ApiClient.getInstance().getRecommendAuthors(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                showEmptyState();
            }

            @Override
            public void onSuccess(String response) {

                if (CommonUtils.isSuccess(response)) {
                    List<Follow> follows = JsonUtils.fromJsonArray(CommonUtils.getResultData(response), Follow.class);
                    showRecommended(follows);
                } else {
                    ToastUtils.showLong(CommonUtils.getResultMessage(response));
                    showEmptyState();
                }
            }
        });
    }

    private void showRecommended(List<Follow> follows) {
        // A null or empty list falls through to showEmptyState; otherwise the recommendations
        // replace the old ones and the recommended panel replaces the follows panel.
        if (follows != null && follows.size() > 0) {
            emptyAdapter.getData().clear();
            emptyAdapter.addData(follows);
            llFollowsDefault.setVisibility(View.VISIBLE);
            llMyFollows.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }else {
            showEmptyState();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEvent event) {
        // Either of these two event codes reloads the list from page one.
        if (event.what == 107){
            onRefresh();
        } else if (event.what == 101) {
            onRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_my_follows_rank:
                // The rank row opens a web view titled with the ranking constant, at the URL held
                // in the app-wide settings.
                ActivityRouter.openWebView(AdPlacementIds.RANKING_TITLE, AppState.heartSettings.share_top_url);
                break;
        }
    }
}
