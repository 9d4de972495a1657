/*
 * Caches a Heart settings object as JSON under one SharedPreferences key. loadSettings turns a
 * missing, empty or unparsable entry into null. loadOrDefaultSettings fills that gap with a
 * built-in Heart and saves it, so later loads read the cached copy until clearSettings writes an
 * empty string again.
 */
package com.ralnoro.nhd.helper;

import android.text.TextUtils;

import com.ralnoro.nhd.data.bean.Heart;
import com.ralnoro.nhd.ui.AppApplication;

public class SettingsCache {

    //保存设置数据
    public static void saveSettings(Heart heart) {
        // A null Heart leaves the stored value untouched.
        if (heart != null) {
            String json = JsonUtils.toJson(heart);
            AppApplication.getSpUtils().put("SETTINGS_CACHE_DATA_KEY", json);
        }
    }

    //加载设置数据
    public static Heart loadSettings() {
        // Any exception from reading or parsing is swallowed and reported as null, so a corrupt
        // entry looks the same as no entry.
        try {
            String json = AppApplication.getSpUtils().getString("SETTINGS_CACHE_DATA_KEY", "");
            if (!TextUtils.isEmpty(json)) {
                return JsonUtils.fromJson(json, Heart.class);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    //清除设置数据
    public static boolean clearSettings() {
        // Stores an empty string rather than removing the key; loadSettings treats both the same
        // way.
        AppApplication.getSpUtils().put("SETTINGS_CACHE_DATA_KEY", "");
        return true;
    }

    //加载设置数据，无缓存时使用默认值并保存
    public static Heart loadOrDefaultSettings() {
        Heart heart = loadSettings();
        // Defaults are built only when nothing usable is cached. A cached Heart is returned as it
        // is, even if some nested parts are null.
        if (heart == null) {
            //ad
            heart = new Heart();

            // The open-screen defaults keep enable and push_skip as the string "0" and slotId as
            // "1", with countdown 3 and ad_source 2 set as given.
            Heart.OpenScreen sp = new Heart.OpenScreen();
            sp.ad_source = 2;
            sp.countdown = 3;
            sp.enable = "0";
            sp.push_skip = "0";
            sp.slotId = "1";

            Heart.Ad ad = new Heart.Ad();
            ad.openScreen = sp;

            heart.ad = ad;

            //gallery_cfg
            Heart.Gallery_cfg gall = new Heart.Gallery_cfg();
            gall.duration = 1;
            gall.percent = 0.8;

            heart.gallery_cfg = gall;

            //h5_url
            Heart.H5_url h5 = new Heart.H5_url();
            h5.about = "http://www.newsportal.example/index/member/about.html";
            h5.balance_details = "http://www.newsportal.example/index/member/getMemberIncome?tab=2";
            h5.coin_details = "http://www.newsportal.example/index/member/getMemberIncome?tab=1";
            h5.feedback = "http://www.newsportal.example/index/app/feedbackList.html";
            h5.fsdemo = "http://www.newsportal.example/index/Member/fontsizedemo.html";
            h5.help = "";
            h5.howToRich = "http://www.newsportal.example/index/Help/faq.html";
            h5.invite = "http://www.newsportal.example/index/App/getconfig.html";
            h5.message = "http://www.newsportal.example/index/message/mlist.html";
            h5.mission = "http://www.newsportal.example/index/mission/getMissionList.html";
            h5.regProtocol = "http://www.newsportal.example/index/member/protocol.html";
            h5.registerInviteCode = "http://www.newsportal.example/index/member/inviteCode.html";
            h5.report = "http://www.newsportal.example/index/ts/index.html";
            h5.activitycarnival = "http://www.newsportal.example/index/activity/getActivityCarnival.html";
            h5.member_income_guide = "http://www.newsportal.example/index/member/memberIncomeGuide.html";
            h5.share_ts_url = "http://www.newsportal.example/index/Ts/comment.html";
            h5.share_top_url = "http://www.newsportal.example/index/wemedia/top.html";

            heart.h5_url = h5;

            // These are the top-level defaults. countdown here is 7000, separate from the
            // open-screen countdown of 3.
            heart.pull_act = false;
            heart.push_time_android = 0;
            heart.push_time_ios = 0;
            heart.countdown = 7000;
            heart.share_ts_url = "http://www.newsportal.example/index/Ts/comment.html";
            heart.share_top_url = "http://www.newsportal.example/index/wemedia/top.html";

            //红点
            Heart.Red_spot red_spot = new Heart.Red_spot();
            red_spot.has_new_pupil = false;
            red_spot.member_info = true;
            red_spot.message = true;
            red_spot.mission = true;
            red_spot.share = false;

            heart.red_spot = red_spot;

            // Saving the defaults means the next call reads them from the cache instead of
            // rebuilding them.
            saveSettings(heart);
        }
        return heart;
    }

}
