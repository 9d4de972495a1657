/*
 * Shows video channels as tabs over a pager. Channels are requested in onLazyInitView rather than
 * onCreateView, through ChannelCache with a VideoChannelCallback. setupTabs builds the titles and
 * NewsListFragment pages, hands them to the tab strip and, 200 ms later, posts a
 * VideoTabsResetTask that selects the first tab. Event 106 refreshes the visible page, and both
 * search views open SearchActivity with content type "3".
 */
package com.ralnoro.nhd.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Channel;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.helper.ChannelCache;
import com.ralnoro.nhd.helper.PopupQueue;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频Tabs
 */

public class VideoTabsFragment extends BaseFragment {


    @BindView(R.id.tl_indicator_channel)
    SlidingTabLayout tlIndicatorChannel;
    @BindView(R.id.moretab_viewPager_video)
    ViewPager moretabViewPager;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.ll_video_only_search)
    LinearLayout llVideoOnlySearch;
    @BindView(R.id.ll_video_many_tabs)
    LinearLayout llVideoManyTabs;

    Unbinder unbinder;

    /**
     * Rebuilt by setupTabs with one entry per channel. Index i here and in tabFragments always
     * describe the same channel.
     */
    private String[] tabTitles = {};
    /**
     * Cleared and refilled in place by setupTabs; it holds only NewsListFragment instances, which
     * the cast in onMessageEvent relies on.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_tabs, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * Empty, so onCreateView only inflates and binds the views.
     */
    private void initViews() {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Channels are requested on the lazy-init hook, so no request is made when only the view
        // is created.
        requestChannels();
        // Passes the hosting activity and the key "video" to PopupQueue.
        PopupQueue.getInstance().requestActivities(getActivity(), "video");

    }


    private void requestChannels() {
        ChannelCache.getInstance().loadChannels(VideoChannelCallback.callbackFor(this));
    }

    /**
     * The raw List is passed to setupTabs as List<Channel> without a check; an element that is not
     * a Channel fails when its name is read.
     */
    final void onChannelsLoaded(List channels) {
        setupTabs(channels);
    }

    private void setupTabs(List<Channel> channels) {
        // Exactly one channel shows only the search bar. Zero or several show the tab bar; with
        // zero, the strip gets an empty title array.
        if (channels.size() == 1) {
            llVideoManyTabs.setVisibility(View.GONE);
            llVideoOnlySearch.setVisibility(View.VISIBLE);
        } else {
            llVideoManyTabs.setVisibility(View.VISIBLE);
            llVideoOnlySearch.setVisibility(View.GONE);
        }

        // A fresh array sized to the channel count, so its titles stay aligned with the refilled
        // fragment list.
        tabTitles = new String[channels.size()];
        tabFragments.clear();
        for (int i = 0; i < channels.size(); i++) {
            tabTitles[i] = channels.get(i).name;
            tabFragments.add(NewsListFragment.newInstance(channels.get(i), "3"));
        }
        // Receives the pager, titles, activity and page fragments together; the loop above gives
        // the title array and the fragment list equal lengths.
        tlIndicatorChannel.setViewPager(moretabViewPager, tabTitles, getActivity(), tabFragments);
        tlIndicatorChannel.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // nothing to do
            }
        });

        // The Handler is created on the calling thread's looper. The task calls resetToFirstTab,
        // which uses bound views, so it relies on the view still being bound when the 200 ms delay
        // ends.
        new Handler().postDelayed(VideoTabsResetTask.runnableFor(this), 200);
    }

    /**
     * The pager and the strip are moved to index 0 separately, then the strip is invalidated so it
     * redraws with the new selection.
     */
    final void resetToFirstTab() {
        moretabViewPager.setCurrentItem(0);
        tlIndicatorChannel.setCurrentTab(0);
        tlIndicatorChannel.invalidate();
    }

    /**
     * Event事件处理
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEvent event) {
        if (event.what == 106) {
            // The strip's current index picks the page. It must be within tabFragments, so a stale
            // index after a smaller reload refreshes nothing.
            int currentTabPos = tlIndicatorChannel.getCurrentTab();
            if (currentTabPos >= 0 && currentTabPos < tabFragments.size() && tabFragments != null && tabFragments.get(currentTabPos) != null) {
                ((NewsListFragment) tabFragments.get(currentTabPos)).onRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so view code here runs only between onCreateView
        // and this call.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_video_only_search, R.id.ll_search})
    public void onViewClicked(View view) {
        // Both ids fall through to the same search launch.
        switch (view.getId()) {
            case R.id.ll_video_only_search:
            case R.id.ll_search:
                // 点击搜索
                Bundle bundle = new Bundle();
                bundle.putString("NEWS_CONTENT_TYPE", "3");
                // Opens search for result with request code 0 and the content type "3" in the
                // extras.
                ActivityNavigator.startActivityForResult(getActivity(), SearchActivity.class, bundle, 0);
                break;
        }
    }

}
