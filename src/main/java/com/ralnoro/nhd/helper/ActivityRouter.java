/*
 * Opens the app's detail, author and web pages. Each call packs ids or links into a Bundle and
 * starts the target activity from the top of ActivityStack through ActivityNavigator, using
 * request code 0. The short entry points add the slide-in-from-right and slide-out-to-left
 * animations, then hand off to openNewsDetail, startVideoDetail or startWebView. Those three take
 * the animations as parameters, so callers such as push handling can pass others. An empty id
 * stops the call before anything starts, but the web page opens even with an empty link.
 */
package com.ralnoro.nhd.helper;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.ui.activity.AuthorPageActivity;
import com.ralnoro.nhd.ui.activity.CustomWebviewActivity;
import com.ralnoro.nhd.ui.activity.NewsDetailActivity;
import com.ralnoro.nhd.ui.activity.VideoDetailActivity;

/**
 * Activity跳转工具类
 */
public class ActivityRouter {
    /**
     * 通过新闻ID打开页面
     *
     * @param newsId 新闻id
     */
    public static void openNewsById(String newsId) {
        openNewsDetail(newsId, R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 通过新闻ID打开页面
     *
     * @param newsId 新闻id
     */
    public static void openNewsDetail(String newsId, int enterAnim, int exitAnim) {
        // An empty or null id returns without navigating, so callers need no check of their own.
        if (TextUtils.isEmpty(newsId)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The video page uses this same key name for its id.
        bundle.putString("NEWS_ID_KEY", newsId);
        Activity current = ActivityStack.getInstance().getTopActivity();
        ActivityNavigator.startActivityForResultWithAnim(current, NewsDetailActivity.class, bundle, 0, enterAnim, exitAnim);
    }

    /**
     * 通过视频ID打开页面
     *
     * @param videoId 视频id
     */
    public static void openVideoById(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        openVideo(videoId, "", "");
    }

    /**
     * 通过视频ID/KEY打开页面
     *
     * @param videoId 视频id
     * @param key     视频key
     */
    public static void openVideo(String videoId, String key, String cid) {
        startVideoDetail(videoId, key, cid, R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 打开视频详情页面
     *
     * @param videoId 视频ID
     * @param key     视频key
     * @param enterAnim 跳转进入动画
     * @param exitAnim  跳转退出动画
     */
    public static void startVideoDetail(String videoId, String key, String cid, int enterAnim, int exitAnim) {
        // Only the id is required here; key and cid may be empty strings.
        if (TextUtils.isEmpty(videoId)) return;
        Bundle param = new Bundle();
        param.putString("NEWS_ID_KEY", videoId);
        param.putString("NEWS_KEY_KEY", key);
        param.putString("NEWS_CID_KEY", cid);
        Activity current = ActivityStack.getInstance().getTopActivity();
        ActivityNavigator.startActivityForResultWithAnim(current, VideoDetailActivity.class, param, 0, enterAnim, exitAnim);
    }

    /**
     * 通过新闻ID打开页面
     *
     * @param news 新闻
     */
    public static void openNews(News news) {
        // A null item or an id of zero or below is ignored.
        if (news == null || news.id <= 0) {
            return;
        }
        // content_type 3 goes to the video page with the item's key and cid. Any other type opens
        // the article page by id alone.
        if (news.content_type == 3) {
            openVideo(String.valueOf(news.id), news.key, news.cid);
        } else {
            openNewsById(String.valueOf(news.id));
        }
    }

    /**
     * 打开作者页面
     *
     * @param authorId 作者ID
     */
    public static void openAuthorPage(String authorId) {
        if (TextUtils.isEmpty(authorId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("AUTHOR_ID_KEY", authorId);
        Activity current = ActivityStack.getInstance().getTopActivity();
        // Unlike the other pages, the author page starts without custom animations.
        ActivityNavigator.startActivityForResult(current, AuthorPageActivity.class, bundle, 0);

    }

    /**
     * 打开WebView页面
     *
     * @param title 标题
     * @param url   链接
     */
    public static void openWebView(String title, String url) {
        // Passes an empty right-corner text.
        openWebViewWithRight(title, "", url);
    }

    /**
     * 打开WebView页面，并显示右上角按钮
     *
     * @param title          标题
     * @param rightText      右上角text
     * @param url            链接
     */
    public static void openWebViewWithRight(String title, String rightText, String url) {
        startWebView(title, rightText, url, R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 打开WebView页面并为其增加相应的Url参数
     * 增加uuid、token、系统版本、APP版本
     *
     * @param title  标题
     * @param rightText 右上角text
     * @param url    交互链接
     * @param enterAnim 跳转进入动画
     * @param exitAnim  跳转退出动画
     */
    public static void startWebView(String title, String rightText, String url, int enterAnim, int exitAnim) {
        // An empty or null link skips the rewriting and reaches the web page unchanged.
        if (!TextUtils.isEmpty(url)) {
            String suffix = "";
            // The fragment from the last '#' is cut off first and added back at the end, so the
            // new query parameters land before it. For example, "p?a=1#top" becomes
            // "p?a=1&uuid=...&OSVersion=...&version=...#top".
            if (url.contains("#")) {
                suffix = url.substring(url.lastIndexOf("#"), url.length());
                url = url.substring(0, url.lastIndexOf("#"));
            }
            // The first added parameter uses '?' unless the link already has a query, in which
            // case it uses '&'. Every later parameter uses '&'.
            String separator = "?";
            if (url.contains(separator)) {
                separator = "&";
            }

            // The check is case-sensitive: only links containing exactly "Javascript" are left
            // without the extra parameters.
            if (!url.contains("Javascript")) { //非Javascript方法
                url = url + separator + "uuid=" + UuidCache.getUuid();
                // 用户token
                if (AppInitializer.checkLogin(false)) {
                    url = url + "&token=" + AppState.currentUser.token;
                }
                url = url + "&OSVersion=" + DeviceUtils.getSDKVersionCode();
                url = url + "&version=" + AppUtils.getAppVersionCode();
            }
            url = url + suffix;
        }
        Bundle bundle = new Bundle();
        bundle.putString("WEBVIEW_TITLE", title);
        bundle.putString("WEBVIEW_URL", url);
        bundle.putString("WEBVIEW_URL_RIGHT_TEXT", rightText);
        Activity current = ActivityStack.getInstance().getTopActivity();
        ActivityNavigator.startActivityForResultWithAnim(current, CustomWebviewActivity.class, bundle, 0, enterAnim, exitAnim);
        // 日志中隐藏token
        LogUtils.d("WEBVIEW_URL:" + (url == null ? null : url.replaceAll("token=[^&#]*", "token=***")));
    }
}
