package com.ralnoro.nhd.data.config;

/**
 * App ids, keys and ad slot ids of the outside SDKs (Umeng, WeChat, Weibo, QQ, GDT). None is
 * written down here: each stays empty until the app's own values are filled in.
 */
public class AdPlacementIds {

    public static final String UMENG_APP_KEY = "";

    public static final String WX_APP_ID = "";
    public static final String WX_APP_SECRET = "";

    public static final String SINA_APP_KEY = "";
    public static final String SINA_APP_SECRET = "";

    public static final String QQ_APP_ID = "";
    public static final String QQ_APP_KEY = "";

    public static final String AD_SECOND_APP_ID = ""; // 广点通 app id
    public static final String AD_SLOT_ID_4 = ""; // 开屏
    public static final String AD_SLOT_ID_5 = ""; // 信息流
    public static final String AD_SLOT_ID_6 = ""; // 信息流

    public static final String MINE_BANNER = "";
    public static final String RECOMMEND_AD_ID_6 = "";
    public static final String RECOMMEND_AD_ID_9 = "";

    public static final String WECHAT_BIND_APP_ID = "";

    public static final String RANKING_TITLE = "排行榜";
}
