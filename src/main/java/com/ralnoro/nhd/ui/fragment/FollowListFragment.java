/*
 * Shows a paged list of authors in one category, with pull-to-refresh, load-more and a button on
 * each row that follows or unfollows the author. onLazyInitView, refresh and load-more each set
 * page and call loadFollows. Its reply goes to handleFollowGroup, which replaces the list on page
 * 1 and appends later pages. toggleFollow changes the item's is_follow flag only after the server
 * confirms, then redraws the list and posts event 107. Listener objects made in initViews route
 * clicks back to the package-private click methods.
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
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.data.bean.FollowGroup;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.adapter.FollowsAdapter;
import com.ralnoro.nhd.ui.widget.LoadMoreView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class FollowListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FollowsAdapter followsAdapter;
    private View emptyView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View errorView;
    private String authorCategoryId = "";
    /**
     * Page sent to the server. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;

    /**
     * Stores the category id under the key that onCreate reads back.
     */
    public static FollowListFragment newInstance(String authorCategoryId) {
        Bundle args = new Bundle();
        args.putString("AUTHOR_CATEGORY_ID", authorCategoryId);
        FollowListFragment fragment = new FollowListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes the fragment came from newInstance: without arguments, bundle is null here.
        authorCategoryId = bundle.getString("AUTHOR_CATEGORY_ID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follows_list,container,false);
        unbinder = ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        swipeRefreshLayout.setOnRefreshListener(this);
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view,(ViewGroup)recyclerView.getParent(),false);
        emptyView.setOnClickListener(FollowListEmptyViewClickListener.create(this));
        // Inflated but not attached; it is shown through setEmptyView only when the first page
        // fails.
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view,(ViewGroup)recyclerView.getParent(),false);
        errorView.setOnClickListener(FollowListErrorViewClickListener.create(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // Starts empty; rows arrive through handleFollowGroup.
        followsAdapter = new FollowsAdapter(R.layout.follow_item_view,new ArrayList<Follow>());
        followsAdapter.setLoadMoreView(new LoadMoreView());
        followsAdapter.setOnLoadMoreListener(this,recyclerView);
        followsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        followsAdapter.setNotDoAnimationCount(10);
        recyclerView.setAdapter(followsAdapter);
        followsAdapter.setOnItemClickListener(FollowListItemClickListener.create(this));
        followsAdapter.setOnItemChildClickListener(FollowListItemChildClickListener.create(this));
    }

    /**
     * Tapping the empty view or the error view reloads the list from page 1.
     */
    final void onEmptyViewClick(View view) {
        onRefresh();
    }

    final void onErrorViewClick(View view) {
        onRefresh();
    }

    /**
     * 列表点击事件处理  进入到作者页
     */
    final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The null check skips opening the author page when no item is returned for the position.
        Follow follow = (Follow) followsAdapter.getItem(position);
        if(follow != null){
            ActivityRouter.openAuthorPage(follow.author_id);
        }
    }

    /**
     * 列表子控件点击事件处理  关注功能
     */
    final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the follow button is handled; taps on other child views are ignored.
        switch (view.getId()){
            case R.id.tv_follow:
                toggleFollow(position);
            break;
        }
    }

    /**
     * 关注事件处理
     */
    private void toggleFollow(int position) {
        final Follow follow = (Follow) followsAdapter.getData().get(position);
        // is_follow 1 means the author is followed now, so the tap unfollows; any other value
        // makes the tap follow.
        if(follow.is_follow == 1){
            // The dialog is stopped in both callbacks, so it closes whichever way the reply comes
            // back.
            LoadingDialog.show();
            ApiClient.getInstance().cancelFollow(follow.author_id, new SimpleCallBack<List<ResultData>>() {

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }

                @Override
                public void onSuccess(List<ResultData> resultData) {
                    // The flag changes only after the server succeeds, and notifyDataSetChanged
                    // redraws the button from it.
                    follow.is_follow = 0;
                    followsAdapter.notifyDataSetChanged();
                    ToastUtils.showLong("取消成功");
                    LoadingDialog.stop();
                    // Event 107 is posted after each successful change, both after an unfollow and
                    // after a follow.
                    EventPoster.postWhat(107);
                }
            });
        }else{
            LoadingDialog.show();
            // The follow path works like the unfollow path: dialog, request, then the flag is set
            // to 1 on success.
            ApiClient.getInstance().batchFollow(follow.author_id, new SimpleCallBack<List<ResultData>>() {

                @Override
                public void onError(ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }

                @Override
                public void onSuccess(List<ResultData> resultData) {
                    follow.is_follow = 1;
                    followsAdapter.notifyDataSetChanged();
                    ToastUtils.showLong("关注成功");
                    LoadingDialog.stop();
                    EventPoster.postWhat(107);
                }
            });
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // After the base onLazyInitView runs, the author list is loaded from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadFollows();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadFollows();
    }

    /**
     * 加载列表
     */
    private void loadFollows() {
        // Only a first-page load shows the pull spinner; load-more uses the list footer.
        if(page == 1) swipeRefreshLayout.setRefreshing(true);
        ApiClient.getInstance().getAuthorList(authorCategoryId, String.valueOf(page), new SimpleCallBack<FollowGroup>() {

            @Override
            public void onError(ApiException e) {
                // A failed load-more lowers the page again and marks the load-more row failed, so
                // its tap asks for the same page; a failed first page shows the error view, whose
                // tap loads again.
                if(page > 1) {
                    page--;
                    followsAdapter.loadMoreFail();
                } else {
                    followsAdapter.setEmptyView(errorView);
                }
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
            }

            @Override
            public void onSuccess(FollowGroup followGroup) {
                handleFollowGroup(followGroup);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 作者列表返回结果处理
     */
    private void handleFollowGroup(FollowGroup followGroup) {
        // A first page with rows replaces the list. A first page without rows shows the empty
        // view, and a tap on it refreshes.
        if(page == 1){
            if(followGroup != null && followGroup.list != null && followGroup.list.size() > 0){
                // Clearing before addData drops rows from earlier pages; loadMoreComplete lets
                // load-more fetch page 2.
                followsAdapter.getData().clear();
                followsAdapter.addData(followGroup.list);
                if(followGroup.list != null && followGroup.list.size() > 0){
                    followsAdapter.loadMoreComplete();
                }else{
                    followsAdapter.loadMoreEnd();
                }
            }else{
                followsAdapter.setEmptyView(emptyView);
            }
        }else{
            // Later pages are appended. A null or empty page calls loadMoreEnd so no further pages
            // are requested.
            if(followGroup != null && followGroup.list != null && followGroup.list.size() > 0){
                followsAdapter.addData(followGroup.list);
                followsAdapter.loadMoreComplete();
            }else{
                followsAdapter.loadMoreEnd();
            }
        }
    }
}
