package com.ralnoro.nhd.data.bean;

import android.support.v4.app.Fragment;

public class PageBean {

    private String title;

    private Fragment page;

    public PageBean(String title, Fragment page) {
        this.title = title;
        this.page = page;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Fragment getPage() {
        return page;
    }
}
