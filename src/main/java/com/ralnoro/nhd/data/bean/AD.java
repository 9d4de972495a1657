package com.ralnoro.nhd.data.bean;

import java.util.List;

public class AD {

    public Content content;

    public static class Content {
        public String title;
        public String url;
        public List<String> ext_urls;
        public List<String> clk;
    }
}
