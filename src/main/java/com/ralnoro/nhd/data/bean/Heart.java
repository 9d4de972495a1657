package com.ralnoro.nhd.data.bean;

/**
 * Server settings from the heartbeat. helper/SettingsCache holds the defaults.
 */
public class Heart {

    public Ad ad;

    public Gallery_cfg gallery_cfg;

    public H5_url h5_url;

    public Red_spot red_spot;

    public boolean pull_act;

    public int push_time_android;

    public int push_time_ios;

    public int countdown;

    public String share_ts_url;

    public String share_top_url;

    public String viewversion;

    public static class Ad {
        public OpenScreen openScreen;
    }

    public static class OpenScreen {
        public int ad_source;
        public int countdown;
        public String enable;
        public String push_skip;
        public String slotId;
    }

    public static class Gallery_cfg {
        public int duration;
        public double percent;
    }

    public static class H5_url {
        public String about;
        public String balance_details;
        public String coin_details;
        public String feedback;
        public String fsdemo;
        public String help;
        public String howToRich;
        public String invite;
        public String message;
        public String mission;
        public String regProtocol;
        public String registerInviteCode;
        public String report;
        public String activitycarnival;
        public String member_income_guide;
        public String share_ts_url;
        public String share_top_url;
    }

    public static class Red_spot {
        public boolean has_new_pupil;
        public boolean member_info;
        public boolean message;
        public boolean mission;
        public boolean share;
    }
}
