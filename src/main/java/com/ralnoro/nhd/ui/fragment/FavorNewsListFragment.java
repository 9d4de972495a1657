/*
 * Shows a paged list of favorited news for one content type, with pull-to-refresh, load-more and a
 * delete button on each row that cancels the favorite on the server. The first load runs from
 * onLazyInitView. Refresh resets page to 1 and load-more raises it, and both go through loadNews,
 * which tags each request with a counter so that only the newest reply reaches handleNewsGroup.
 * handleNewsGroup replaces the list for page 1 and appends for later pages, after convertToItems
 * maps each News to a row type or drops it. Listener objects built in initViews call back into the
 * package-private click methods.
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
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.adapter.NewsListAdapter;
import com.ralnoro.nhd.ui.adapter.item.NewsListItem;
import com.ralnoro.nhd.ui.widget.LoadMoreView;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏新闻列表
 */

public class FavorNewsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initViews, so every callback that touches it assumes onCreateView has already
     * run.
     */
    private NewsListAdapter newsAdapter;
    private View emptyView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private View errorView;
    /**
     * Page number sent to the server; 1 means the list is replaced rather than appended. It is
     * raised before a load-more request and lowered again if that request fails.
     */
    private int page = 1;
    // Counts list requests, so a reply overtaken by a later request (a load-more by a refresh) is
    // dropped.
    private int requests;
    /**
     * Filter sent with each list request, read from the arguments in onCreate.
     */
    private String contentType = "";

    /**
     * Stores the content type under the key that onCreate reads back, so the value comes back from
     * the arguments when the fragment is created again.
     */
    public static FavorNewsListFragment newInstance(String contentType) {
        Bundle args = new Bundle();
        args.putString("NEWS_CONTENT_TYPE", contentType);
        FavorNewsListFragment fragment = new FavorNewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes the fragment came from newInstance: without arguments, bundle is null here.
        contentType = bundle.getString("NEWS_CONTENT_TYPE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favor_news_list,container,false);
        unbinder = ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        swipeRefreshLayout.setOnRefreshListener(this);
        // Inflated against the list's parent so its layout params fit, but not attached (false);
        // the adapter shows it only after setEmptyView is called.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view,(ViewGroup)recyclerView.getParent(),false);
        emptyView.setOnClickListener(FavorNewsEmptyViewClickListener.listenerFor(this));
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view,(ViewGroup)recyclerView.getParent(),false);
        errorView.setOnClickListener(FavorNewsErrorViewClickListener.listenerFor(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        newsAdapter = new NewsListAdapter(new ArrayList<>());
        newsAdapter.setLoadMoreView(new LoadMoreView());
        // When the list scrolls near its end, the adapter calls onLoadMoreRequested on this
        // fragment.
        newsAdapter.setOnLoadMoreListener(this,recyclerView);
        newsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first 10 items skip the fade-in animation.
        newsAdapter.setNotDoAnimationCount(10);
        recyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(FavorNewsItemClickListener.listenerFor(this));
        newsAdapter.setOnItemChildClickListener(FavorNewsChildClickListener.create(this));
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
     * adapter点击事件
     */
    final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, so it must match the row that was tapped.
        NewsListItem item = newsAdapter.getData().get(position);
        ActivityRouter.openNews(item.news);
    }

    /**
     * adapter item子控件点击事件   取消收藏
     */
    final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsListItem item = newsAdapter.getData().get(position);
        // Only the delete control is handled; taps on other child views are ignored.
        switch (view.getId()){
            case R.id.tv_delete:
                cancelFavorite(item.news,position);
            break;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelFavorite(News news, final int position) {
        // The dialog is shown before the request and stopped in both callbacks, so it closes
        // whichever way the reply comes back.
        LoadingDialog.show();
        // The server gets the news id as text, together with pv_id.
        ApiClient.getInstance().cancelFavorite(String.valueOf(news.id), news.pv_id, new SimpleCallBack<List<ResultData>>() {

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                LoadingDialog.stop();
            }

            @Override
            public void onSuccess(List<ResultData> resultData) {
                try {
                    // Removes the row at the position captured when it was tapped. Any exception
                    // here is caught, so the toast and the dialog stop still run.
                    newsAdapter.getData().remove(position);
                    newsAdapter.notifyDataSetChanged();
                }catch (Exception ex){}
                ToastUtils.showLong("取消成功");
                LoadingDialog.stop();
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // After the base onLazyInitView runs, the list is loaded from page 1.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadNews();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadNews();
    }

    private void loadNews() {
        // Only a first-page load shows the pull spinner; load-more uses the list footer instead.
        if(page == 1) swipeRefreshLayout.setRefreshing(true);
        // Example: a load-more takes token 4, then a pull-to-refresh takes token 5. When reply 4
        // arrives, 4 != 5, so it is ignored.
        final int request = ++requests;
        ApiClient.getInstance().getFavoriteList(contentType, String.valueOf(page), new SimpleCallBack<NewsGroup>() {

            @Override
            public void onError(ApiException e) {
                if(request != requests) return;
                // Undo the load-more increment and show the failure in the footer, whose tap
                // requests the same page again. A failed first page keeps page at 1.
                if(page > 1){
                    page--;
                    newsAdapter.loadMoreFail();
                }
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                // unbind nulls the view fields, so a reply arriving after onDestroyView must
                // check before touching them.
                if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(NewsGroup newsGroup) {
                if(request != requests) return;
                handleNewsGroup(newsGroup);
                if(swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 处理新闻列表返回结果
     */
    private void handleNewsGroup(NewsGroup newsGroup) {
        // Chooses between replacing and appending from the current page; the request counter keeps
        // this page in step with the reply being handled.
        if(page == 1){
            if(newsGroup != null && newsGroup.data.size() > 0){
                // Clearing before addData drops rows from earlier pages; loadMoreComplete then
                // lets the footer ask for page 2.
                newsAdapter.getData().clear();
                newsAdapter.addData(convertToItems(newsGroup.data));
                newsAdapter.loadMoreComplete();
            }else{
                newsAdapter.getData().clear();
                newsAdapter.notifyDataSetChanged();
                // An empty first page clears the list and shows the empty view, and a tap on it
                // refreshes.
                newsAdapter.setEmptyView(emptyView);
            }
        }else{
            // Later pages are appended. An empty or missing page calls loadMoreEnd, so the footer
            // stops asking for more.
            if(newsGroup != null && newsGroup.data.size() > 0){
                newsAdapter.addData(convertToItems(newsGroup.data));
                newsAdapter.loadMoreComplete();
            }else{
                newsAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 转换成item类型
     */
    private List<NewsListItem> convertToItems(List<News> data) {
        //根据新闻数据判断 转换成对应的类型
        List<NewsListItem> result = new ArrayList<>();
        News news = null;
        NewsListItem item = null;
        for(int i = 0; i < data.size(); i++){
            news = data.get(i);
            // Reset on each pass, so a news that matches no case is not added again as the
            // previous row.
            item = null;
            // Ads are kept whatever their content type; any other item needs a known pair of
            // content_type and cover_show_type.
            if(news.ad){//广告
                item = new NewsListItem(NewsListItem.TYPE_AD,news);
            }else{
                // Example: content_type 1 with cover_show_type 3 gives a three-picture row, and
                // content_type 3 with cover_show_type 4 gives a video row. Any other pair, and
                // every content_type 4, leaves item null, so that news is skipped.
                if(news.content_type == 1){
                    if(news.cover_show_type == 1){
                        item = new NewsListItem(NewsListItem.TYPE_FAVOR_ONE_PICTURE,news);
                    }else if(news.cover_show_type == 3){
                        item = new NewsListItem(NewsListItem.TYPE_FAVOR_THREE_PICTURES,news);
                    }else if(news.cover_show_type == 6){
                        item = new NewsListItem(NewsListItem.TYPE_FAVOR_TEXT,news);
                    }
                }else if(news.content_type == 3){
                    if(news.cover_show_type == 4){
                        item = new NewsListItem(NewsListItem.TYPE_FAVOR_VIDEO,news);
                    }
                }else if(news.content_type == 4){
                    //此类型不生成item
                }
            }
            if(item != null){
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; replies that arrive after this find the view fields set to null.
        unbinder.unbind();
    }

}
