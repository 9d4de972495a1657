/*
 * Shows the favourites screen titled 我的收藏, with a sliding tab bar over a pager that holds one
 * video tab. setupTabs clears and rebuilds the fragment list, then hands the titles and fragments
 * to the tab layout together.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.fragment.FavorNewsListFragment;

import java.util.ArrayList;

/**
 * 我的收藏
 */
public class MyFavorActivity extends BaseTitleBarActivity {
    /**
     * There must be one title per fragment added in setupTabs; here both have one entry.
     */
    private String[] tabTitles = new String[]{"视频"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tl_indicator)
    SlidingTabLayout tlIndicator;
    @BindView(R.id.moretab_viewPager)
    ViewPager moretabViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_favor;
    }

    @Override
    protected void initView() {
        setTitleText("我的收藏");
        setupTabs();
    }

    private void setupTabs() {
        fragments.clear();
        fragments.add(FavorNewsListFragment.newInstance("3"));
        tlIndicator.setViewPager(moretabViewPager, tabTitles, this, fragments);
        // Both callbacks are empty, so tab taps do only what the tab layout itself does.
        tlIndicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tlIndicator.setCurrentTab(0);
    }
}
