package com.ralnoro.nhd.data.bean;

import java.util.List;

public class SearchResult {

    public List<News> news;

    public FollowGroup wemedia; // 自媒体作者
}
