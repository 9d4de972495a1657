/*
 * Shows the followed categories as a vertical list beside a pager that has one FollowListFragment
 * per category, and keeps the highlighted row and the visible page in step. initView sets up the
 * title bar and an empty list adapter, then calls loadCategories, which shows a loading dialog and
 * requests the category list. A successful response goes to showCategories, which fills the
 * adapter and rebuilds the pager's fragments. Tapping a row's title moves the checked flag from
 * currentPosition to that row and switches the pager to the same index, so list row i and pager
 * page i must describe the same category.
 */
package com.ralnoro.nhd.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.data.bean.Category;
import com.ralnoro.nhd.ui.adapter.FollowCategoryAdapter;
import com.ralnoro.nhd.ui.adapter.FragmentTabsAdapter;
import com.ralnoro.nhd.ui.fragment.FollowListFragment;
import com.ralnoro.nhd.ui.widget.CustomViewPager;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户关注的点号列表
 */
public class FollowListActivity extends BaseTitleBarActivity {
    @BindView(R.id.bga_titlebar)
    BGATitleBar bgaTitlebar;
    @BindView(R.id.recyclerViewCategory)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.vp_custom)
    CustomViewPager viewPager;

    /**
     * Its data list holds the same categories, in the same order, as the fragments that
     * showCategories builds for the pager.
     */
    private FollowCategoryAdapter categoryAdapter;

    /**
     * One fragment per loaded category; this list is rebuilt on each successful load and handed to
     * the tab adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Index of the row whose is_checked is true and of the page last selected; it starts at 0, so
     * the first loaded category is preselected.
     */
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    protected void initView() {
        bgaTitlebar.setTitleText("关注有点号");
        bgaTitlebar.setRightDrawable(R.drawable.search_icon);
        // The left button closes the screen with the finish animation; the right button opens
        // SearchActivity for a result, with request code 0 and SEARCH_CONTENT_TYPE "1".
        bgaTitlebar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                ActivityNavigator.finishWithAnim(FollowListActivity.this);
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                Bundle bundle = new Bundle();
                bundle.putString("SEARCH_CONTENT_TYPE", "1");
                ActivityNavigator.startActivityForResult(FollowListActivity.this, SearchActivity.class, bundle, 0);
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });


        // The adapter must exist before loadCategories runs, because the response handler writes
        // into categoryAdapter's data.
        initCategoryRecycler();


        loadCategories();
    }

    private void initCategoryRecycler() {
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCategory.setHasFixedSize(true);
        categoryAdapter = new FollowCategoryAdapter(R.layout.follow_category_item_view, new ArrayList<>());

        // Loading more is off because the categories come from a single request with no paging.
        categoryAdapter.setEnableLoadMore(false);
        recyclerViewCategory.setAdapter(categoryAdapter);

        // Tapping a row itself does nothing; only the title child view changes the selection,
        // through onCategoryChildClick.
        categoryAdapter.setOnItemClickListener(FollowListActivity::onCategoryItemClick);
        categoryAdapter.setOnItemChildClickListener(this::onCategoryChildClick);
    }

    static void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Clears is_checked on the previously selected row before setting it on the tapped one, then
     * redraws, so one row stays checked. Example: with row 0 selected, tapping the title in row 2
     * unchecks row 0, checks row 2, shows page 2 and stores 2 in currentPosition.
     */
    void onCategoryChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_title:
                ((Category) categoryAdapter.getData().get(currentPosition)).is_checked = false;
                ((Category) categoryAdapter.getData().get(position)).is_checked = true;
                categoryAdapter.notifyDataSetChanged();

                viewPager.setCurrentItem(position);

                // This is updated last, because the lines above still need the old index to
                // uncheck that row.
                currentPosition = position;
                break;
        }
    }

    /**
     * A blocking loading dialog shows until the callback stops it, either after the list is shown
     * or after the API error text is toasted.
     */
    private void loadCategories() {
        LoadingDialog.show();
        ApiClient.getInstance().getCategoryList(new com.zhouyou.http.c.g() {
            @Override
            public void ev(Object o) {
                onSuccess((List) o);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                LoadingDialog.stop();
            }

            public void onSuccess(List<Category> result) {
                showCategories(result);

                LoadingDialog.stop();
            }
        });
    }

    private void showCategories(List<Category> items) {
        // A null or empty response leaves the current list and pager as they were.
        if (items != null && items.size() > 0) {
            categoryAdapter.getData().clear();
            // Marks the category at currentPosition, which is 0 on the first load, as checked
            // before the rows are added, so the highlight appears on the first draw.
            items.get(currentPosition).is_checked = true;//设置第一个默认选中
            categoryAdapter.addData(items);
            categoryAdapter.notifyDataSetChanged();


            fragments.clear();
            titles.clear();
            // Each category id, turned into a string, creates one fragment, so page i belongs to
            // the category in row i.
            for (int i = 0; i < items.size(); i++) {
                fragments.add(FollowListFragment.newInstance(String.valueOf(items.get(i).id)));
            }
            // A new adapter is set on each load, replacing any earlier one.
            viewPager.setAdapter(new FragmentTabsAdapter(getSupportFragmentManager(), fragments, titles));
        }
    }
}
