/*
 * Shares web links through the Umeng social SDK and binds a WEIXIN account to the user.
 * shareWithShortUrl asks ApiClient for a shortened link and then always calls shareDirect, using
 * the short link when one comes back and the original otherwise. Binding runs as a chain.
 * authorizeWechat optionally deletes the stored WEIXIN authorization first. fetchWechatInfo then
 * reads the platform profile map, and bindWechatAccount sends selected fields to
 * ApiClient.bindWechat. Each step reports to the caller's DataCallback, which may be null.
 */
package com.ralnoro.nhd.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.data.config.AdPlacementIds;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * 分享帮助类
 */
public class ShareHelper {

    //带短链接的分享
    public static void shareWithShortUrl(final Activity activity, String title, String body, String icon, String url, final SHARE_MEDIA media, final DataCallback callback) {
        // A failed request does not stop the share; the a override falls back to the original url.
        ApiClient.getInstance().shortenUrl(url, new com.zhouyou.http.c.g() {
            @Override
            public void ev(Object result) {
                onShortUrl((ResultData) result);
            }

            public void onShortUrl(ResultData rd) {
                // A null result or an empty short url also falls back to the original link.
                if (rd != null && !TextUtils.isEmpty(rd.url)) {
                    shareDirect(activity, title, body, icon, rd.url, media, callback);
                } else {
                    shareDirect(activity, title, body, icon, url, media, callback);
                }
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException apiException) {
                shareDirect(activity, title, body, icon, url, media, callback);
            }
        });
    }

    //直接分享
    public static void shareDirect(final Activity activity, String title, String body, String icon, String url, SHARE_MEDIA media, final DataCallback callback) {
        // The link is wrapped with the title, the description and a thumbnail built from icon.
        // body is also set as the share text.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(new UMImage(activity, icon));
        umWeb.setDescription(body);
        new ShareAction(activity).withText(body).withMedia(umWeb).setPlatform(media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.d("share start...");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Each of the five listed platforms counts its own analytics event; any other
                // platform only logs and calls back.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Wechat_Share_Success_Count");
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Wechat_Moment_Share_Success_Count");
                } else if (share_media == SHARE_MEDIA.SINA) {
                    com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Sina_Share_Success_Count");
                } else if (share_media == SHARE_MEDIA.QQ) {
                    com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "QQ_Share_Success_Count");
                } else if (share_media == SHARE_MEDIA.QZONE) {
                    com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "QZone_Share_Success_Count");
                }
                LogUtils.d("share success...");
                if (callback != null) {
                    // On success the callback receives the SHARE_MEDIA value, not a message.
                    callback.onSuccess(share_media);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) {
                    // Errors and cancels both reach onFailure with the platform name, so the
                    // argument alone does not tell them apart.
                    callback.onFailure(share_media.toString());
                }
                LogUtils.d("share error:" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                LogUtils.d("share cancel...");
                if (callback != null) {
                    callback.onFailure(share_media.toString());
                }
            }
        }).share();
    }

    /**
     * 微信授权
     */
    public static void authorizeWechat(final Activity activity, final DataCallback callback) {
        authorizeWechat(activity, false, callback);
    }

    /**
     * 微信授权
     *
     * @param resetFlag 是否重新授权
     */
    public static void authorizeWechat(final Activity activity, boolean resetFlag, final DataCallback callback) {
        // With resetFlag set, the stored WEIXIN authorization is deleted first, so the user
        // authorizes again.
        if (resetFlag) {
            UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Fetching continues whether the deletion completes or fails. A cancelled
                    // deletion stops the chain without calling the callback.
                    fetchWechatInfo(activity, callback);
                    LogUtils.d("UMShareAPI deleteOauth WEIXIN complete");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    fetchWechatInfo(activity, callback);
                    LogUtils.d("UMShareAPI deleteOauth WEIXIN onError");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
        } else {
            fetchWechatInfo(activity, callback);
        }
    }

    /**
     * 获取微信用户信息
     */
    private static void fetchWechatInfo(final Activity activity, final DataCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The profile map goes straight to binding, and success is reported only after the
                // server reply.
                bindWechatAccount(map, callback);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Profile errors and cancels send separate retry messages.
                if (callback != null) {
                    callback.onFailure("绑定失败，请重试");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onFailure("绑定取消，请重试");
                }
            }
        });
    }

    /**
     * 绑定微信账号
     */
    private static void bindWechatAccount(Map<String, String> map, final DataCallback callback) {
        // A null map ends here without calling the callback.
        if (map != null) {
            final String appId = AdPlacementIds.WECHAT_BIND_APP_ID;
            final String openid = map.get("openid");
            String avatarUrl = map.get("profile_image_url");
            String nickname = map.get("name");
            if (TextUtils.isEmpty(nickname)) {
                // Falls back to screen_name when name is empty, and gender defaults to "男" when it
                // is missing.
                nickname = map.get("screen_name");
            }
            String gender = map.get("gender");
            if (TextUtils.isEmpty(gender)) {
                gender = "男";
            }
            ApiClient.getInstance().bindWechat(appId, openid, avatarUrl, nickname, gender, new com.zhouyou.http.c.g() {
                @Override
                public void ev(Object result) {
                    handleBindResponse((String) result);
                }

                public void handleBindResponse(String response) {
                    // The reply is a raw string judged by CommonUtils.isSuccess. On success the
                    // caller gets the profile map; on failure it gets the reply's result message.
                    if (CommonUtils.isSuccess(response)) {
                        if (callback != null) {
                            callback.onSuccess(map);
                        }
                    } else if (callback != null) {
                        callback.onFailure(CommonUtils.getResultMessage(response));
                    }
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException apiException) {
                    //绑定错误
                    if (callback != null) {
                        // Network errors surface as a fixed retry message.
                        callback.onFailure("绑定失败，请重试");
                    }
                }
            });
        }
    }

}
