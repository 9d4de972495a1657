package com.flyco.tablayout.entity;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
