/*
 * Feeds a pager from two parallel lists, so each position takes its fragment and its title from
 * the same index, and the page count comes from the fragment list alone.
 */
package com.ralnoro.nhd.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Title:多Fragment 适配器
 */
public class FragmentTabsAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles;


    /**
     * Both lists are kept by reference, so later changes to the caller's lists show after
     * notifyDataSetChanged. titles must hold at least as many entries as fragments, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    public FragmentTabsAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles =titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    //不销毁页面，保留已经加载过的fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    //POSITION_NONE：刷新数据时重新创建页面
    @Override
    public int getItemPosition(Object object) {
       // POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
       return POSITION_NONE;
    }
}
