/*
 * Shows the user's news channels as swipeable pages under a sliding tab strip. onCreateView binds
 * the views and asks ChannelManager for the channel list. Each delivered list is rebuilt into one
 * NewsListFragment per channel in pages, which is then wrapped in a fresh ChannelPagerAdapter.
 * Event-bus messages either reload the channels or refresh only the visible page. The header views
 * open the hour-news, search and channel-manager screens.
 */
package com.ralnoro.nhd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Channel;
import com.ralnoro.nhd.data.bean.PageBean;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ChannelManager;
import com.ralnoro.nhd.ui.activity.ChannelManagerActivity;
import com.ralnoro.nhd.ui.activity.HourNewsActivity;
import com.ralnoro.nhd.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻Tabs
 */

public class NewsTabsFragment extends BaseFragment {

    /**
     * Replaced by a new adapter on every non-empty showPages; it stays null until the first
     * non-empty channel list arrives.
     */
    private ChannelPagerAdapter pagerAdapter = null;
    /**
     * Filled only by setupPages. ChannelPagerAdapter keeps this same list object rather than a
     * copy, so clearing it also empties what the current adapter reports until showPages installs
     * the next adapter.
     */
    private List<PageBean> pages = new ArrayList<>();

    @BindView(R.id.tl_indicator_channel)
    SlidingTabLayout tlIndicatorChannel;
    @BindView(R.id.moretab_viewPager)
    ViewPager moretabViewPager;
    @BindView(R.id.tv_dot)
    TextView tvDot;

    /**
     * Holds the binding returned in onCreateView; onDestroyView unbinds it, after which the bound
     * view fields are null.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_tabs, container, false);
        // Binding comes before reloadChannels so the pager and tab strip fields are set before any
        // channel result reaches showPages.
        unbinder = ButterKnife.bind(this, view);
        reloadChannels();
        return view;
    }


    /**
     * Used both at view creation and for event 112; it always goes through the normal data
     * listener, never the refresh listener.
     */
    private void reloadChannels() {
        requestChannels();
    }

    @OnClick({R.id.iv_hour_news, R.id.iv_search})
    public void viewClick(View v) {
        // Both header icons share this handler, so the view id decides which activity opens; any
        // other id does nothing.
        switch (v.getId()) {
            // 时时新闻
            case R.id.iv_hour_news:
                ActivityNavigator.startActivity(getActivity(), HourNewsActivity.class);
                break;
            // 点击搜索
            case R.id.iv_search:
                ActivityNavigator.startActivity(getActivity(), SearchActivity.class);
                break;
        }
    }

    /**
     * 更改频道
     */
    @OnClick(R.id.ll_change_channel)
    public void changeChannel() {
        ActivityNavigator.startActivity(getActivity(), ChannelManagerActivity.class);
    }

    private void requestChannels() {
        // Each request creates a new NewsTabsDataListener bound to this fragment, distinct from
        // the NewsTabsRefreshListener used by refreshChannels.
        ChannelManager.getInstance().loadMyChannels(NewsTabsDataListener.create(this));
    }

    /**
     * Accepts a raw List and passes it to setupPages as List<Channel> without a check. An element
     * that is not a Channel fails with ClassCastException when its name is read.
     */
    final void onChannelsLoaded(List channels) {
        setupPages(channels);
    }

    private void setupPages(List<Channel> channels) {
        // Clearing first keeps repeated loads from appending. For example, a reload of 3 channels
        // after 5 leaves 3 pages, not 8.
        pages.clear();
        for (int i = 0; i < channels.size(); i++) {
            // Every news page gets the same second argument "1,2,3,4", while VideoTabsFragment
            // passes "3" for its pages.
            NewsListFragment page = NewsListFragment.newInstance(channels.get(i), "1,2,3,4");
            // The channel name becomes the tab title through ChannelPagerAdapter.getPageTitle.
            PageBean pageBean = new PageBean(channels.get(i).name, page);
            pages.add(pageBean);
        }
        showPages();
    }

    /**
     * Event事件处理
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEvent event) {
        // 104 reloads through the refresh listener, 105 refreshes only the visible page, and 112
        // reloads through the normal listener; other codes are ignored.
        if (event.what == 104) {
            refreshChannels();
        } else if (event.what == 105) {
            // The tab strip's current index selects the page. The bounds check skips a stale
            // index: with the strip on tab 4 and only 3 pages, nothing is refreshed. The cast
            // holds because setupPages stores only NewsListFragment pages.
            int currentTabPos = tlIndicatorChannel.getCurrentTab();
            if (pages != null && currentTabPos >= 0 && currentTabPos < pages.size()
                    && pages.get(currentTabPos).getPage() != null) {
                ((NewsListFragment) pages.get(currentTabPos).getPage()).onRefresh();
            }
        } else if (event.what == 112) {
            reloadChannels();
        }
    }

    private void refreshChannels() {
        // Makes the same ChannelManager call as requestChannels but hands it
        // NewsTabsRefreshListener instead; both paths end in setupPages.
        ChannelManager.getInstance().loadMyChannels(NewsTabsRefreshListener.create(this));
    }

    /**
     * Rebuilds the pages exactly as onChannelsLoaded does, with the same unchecked treatment of
     * the raw list.
     */
    final void onChannelsRefreshed(List channels) {
        setupPages(channels);
    }

    /**
     * 给viewpager设置数据
     */
    private void showPages() {
        // For an empty channel list, no new adapter is created and the pager is left untouched.
        if (pages.size() == 0 || pages == null) {
            return;
        }

        // The pages are nested inside this fragment, so the adapter is given the child fragment
        // manager.
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), pages);
        moretabViewPager.setAdapter(pagerAdapter);
        // The tab strip reads its titles from the pager's adapter, so this must follow setAdapter.
        tlIndicatorChannel.setViewPager(moretabViewPager);

        // Moves the new pager to whatever index the tab strip still reports, so a rebuild does not
        // jump back to the first tab.
        moretabViewPager.setCurrentItem(tlIndicatorChannel.getCurrentTab());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A non-static inner class that serves the PageBean list it was built with, by position.
     */
    class ChannelPagerAdapter extends FragmentStatePagerAdapter {

        private List<PageBean> pages;

        public ChannelPagerAdapter(FragmentManager fm, List<PageBean> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored fragment instance instead of creating one, so each position keeps
            // the NewsListFragment that setupPages made.
            return pages.get(position).getPage();
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages.get(position).getTitle();
        }


        /**
         * Skipping the base call also skips FragmentStatePagerAdapter's own removal and state
         * saving for pages leaving the window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不调用父类实现，已创建的页面不被销毁
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;// 这个方法返回值,如果是POSITION_NONE，就是系统告诉ViewPager数据改变了，要求重新绘制，如果是POSITION_UNCHANGED，ViewPager就认为不需要重新绘制
        }
    }

}
