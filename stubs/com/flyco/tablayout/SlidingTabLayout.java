// Stand-in for FlycoTabLayout's SlidingTabLayout (library not served): a scrolling row of text tabs
// bound to a ViewPager; it follows the pager's page, and a tab click moves the pager and tells the
// listener (select, or reselect for the current tab).
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;

public class SlidingTabLayout extends TabStrip {

    private ViewPager mViewPager;

    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabSelection();
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    /** Titles come from the pager adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        // A null pager or adapter fails here with NullPointerException, while FlycoTabLayout
        // throws IllegalStateException.
        mViewPager = vp;
        vp.removeOnPageChangeListener(mPageListener);
        vp.addOnPageChangeListener(mPageListener);
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(adapter.getPageTitle(i));
        }
        updateTabSelection();
    }

    /** Gives the pager an adapter over the fragments, one titled tab each. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        setViewPager(vp);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
