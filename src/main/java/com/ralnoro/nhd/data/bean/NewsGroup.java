package com.ralnoro.nhd.data.bean;

import java.util.List;

public class NewsGroup {

    public List<News> data;

    public List<News> list;

    public int total_page;
}
