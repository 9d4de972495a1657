/*
 * Backs the main ViewPager with a fixed list of fragments built in the constructor, and records
 * which fragment the pager last marked primary so callers can reach the visible page.
 */
package com.ralnoro.nhd.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ralnoro.nhd.ui.fragment.MineFragment;
import com.ralnoro.nhd.ui.fragment.NewsTabsFragment;
import com.ralnoro.nhd.ui.fragment.VideoTabsFragment;

import java.util.ArrayList;

/**
 * Three fixed pages: 0 is NewsTabsFragment, 1 is VideoTabsFragment and 2 is MineFragment. All are
 * created once with the adapter.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment currentFragment;

    private ArrayList<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(new NewsTabsFragment());
        fragments.add(new VideoTabsFragment());
        fragments.add(new MineFragment());
    }

    /**
     * Returns the prebuilt instance; an index outside 0 to 2 throws IndexOutOfBoundsException.
     */
    @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Compared by identity, so the field changes only when a different fragment becomes
        // primary.
        if (getCurrentFragment() != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }


    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public Fragment getFragment(int position) {
        // Out-of-range positions return null instead of throwing, e.g. getFragment(3) or
        // getFragment(-1) gives null.
        if (position >= 0 && position <= fragments.size() - 1) {
            return fragments.get(position);
        }
        return null;
    }
}
