package com.ralnoro.nhd.data.bean;

import java.util.List;

public class FollowGroup {

    public List<Follow> list;

    public int total_page;
}
