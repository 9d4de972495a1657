/*
 * Static setup and session helpers: each init method configures one third-party SDK (routing,
 * push, analytics, sharing, HTTP client), while loadUserInfo and loadSettings fetch data through
 * ApiClient and store it in AppState. AppState.currentUser is the shared login state: loadUserInfo
 * fills it, checkLogin reads it, and updateClientId reports the push client id to the server only
 * when it holds a token. The update checks and checkLogin use the top activity from ActivityStack
 * to show dialogs or open LoginActivity. Failures are swallowed or only logged, so callers never
 * get an error back.
 */
package com.ralnoro.nhd.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.config.AdPlacementIds;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.request.HostVerifier;
import com.ralnoro.nhd.request.ResponseInterceptor;
import com.ralnoro.nhd.request.SignInterceptor;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityStack;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.SettingsCache;
import com.ralnoro.nhd.helper.UserCache;
import com.ralnoro.nhd.data.bean.Heart;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.data.bean.Update;
import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.service.AppGTIntentService;
import com.ralnoro.nhd.service.AppGTPushService;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.activity.LoginActivity;
import com.igexin.sdk.PushManager;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.c.g;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class AppInitializer {

    /**
     * Set true only when the member-info request returns a non-null user, and set false when it
     * fails; it stays false if no request was made.
     */
    public static boolean isUserInfoLoaded = false;

    /**
     * Log and debug switches are turned on before init, and only when AppState.DEBUG is true.
     */
    public static void initArouter() {
        if (AppState.DEBUG) {
            com.alibaba.android.arouter.launcher.ARouter.openLog();
            com.alibaba.android.arouter.launcher.ARouter.openDebug();
        }
        com.alibaba.android.arouter.launcher.ARouter.init(AppApplication.getInstance());
    }

    public static void initPush() {
        // The push SDK is initialized with the service class first, then the intent service class
        // is registered with the same context.
        PushManager.getInstance().initialize(AppApplication.getAppContext(), AppGTPushService.class);
        PushManager.getInstance().registerPushIntentService(AppApplication.getAppContext(), AppGTIntentService.class);
    }

    public static void initUmeng() {
        // The channel defaults to HKZY and is replaced by getChannel's value; an exception keeps
        // the default, and an empty result restores it.
        String market = "HKZY";
        try {
            market = com.e.a.b.b_2.getChannel(AppApplication.getInstance());
        } catch (Exception ex) {

        }
        if (TextUtils.isEmpty(market))
            market = "HKZY";

        LogUtils.d("market:" + market);
        // The last argument is null, so no push secret is passed to the analytics SDK.
        UMConfigure.init(AppApplication.getInstance().getApplicationContext(),
                AdPlacementIds.UMENG_APP_KEY,
                market,
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
    }

    public static void initShare() {
        UMShareAPI.get(AppApplication.getInstance());

        PlatformConfig.setWeixin(AdPlacementIds.WX_APP_ID, AdPlacementIds.WX_APP_SECRET);
        //微博 appkey appsecret
        PlatformConfig.setSinaWeibo(AdPlacementIds.SINA_APP_KEY, AdPlacementIds.SINA_APP_SECRET, "http://www.appserver.example/");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone(AdPlacementIds.QQ_APP_ID, AdPlacementIds.QQ_APP_KEY);
    }

    public static void initHttp() {
        // init runs first so that the getInstance chain below configures an initialized client.
        EasyHttp.init(AppApplication.getInstance());
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");

        HttpParams params = new HttpParams();
        // The base URL can be overridden by the nhd.api.base system property, and the same value
        // is given to HostVerifier, so the two always change together.
        String baseUrl = System.getProperty("nhd.api.base", "https://www.appserver.example/"); //setting nhd.api.base: another server

        // Timeouts are 60000 each; failed calls retry once after 500, with 500 added per extra
        // retry; the disk cache is capped at 1024*1024*50 = 52,428,800 bytes.
        EasyHttp.getInstance()
                .debug("IMLZ", AppState.DEBUG) //调试开关及TAG
                .setWriteTimeOut(60000)               //全局超时时间
                .setConnectTimeout(60000)                 //全局连接超时时间
                .setReadTimeOut(60000)                //全局读取超时时间
                .setRetryCount(1)                     //默认重试次数
                .setRetryDelay(500)                  //默认重试延时
                .setRetryIncreaseDelay(500)                    //默认重试叠加时间
                .setBaseUrl(baseUrl)
                .setCacheDiskConverter(new com.zhouyou.http.cache.converter.SerializableDiskConverter())
                .setCacheMaxSize(1024 * 1024 * 50)
                .setCacheVersion(1)                     //缓存版本
                .setHostnameVerifier(new HostVerifier(baseUrl))
                .setCertificates()
                .setCookieStore(new com.zhouyou.http.cookie.CookieManger(AppApplication.getAppContext()))
                .addCommonHeaders(headers)  //设置全局公共头
                .addCommonParams(params)//设置全局公共参数
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new ResponseInterceptor());
    }

    public static void loadUserInfo() {
        // Only a cached user with a non-empty token triggers the network refresh; that cached user
        // becomes currentUser at once, so checkLogin succeeds before the reply arrives.
        String token = "";
        User user = UserCache.getUser();
        if (user != null && !TextUtils.isEmpty(user.token)) {
            token = user.token;
            AppState.currentUser = user;
        }
        if (!TextUtils.isEmpty(token)) {
            ApiClient.getInstance().getMemberInfo(new g<User>() {
                @Override
                public void ev(User result) {
                    try {
                        if (result != null) {
                            isUserInfoLoaded = true;
                            AppState.currentUser = result;
                            UserCache.saveUser(AppState.currentUser);
                        }
                        EventPoster.postEvent(101, null);
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException e) {
                    LogUtils.d("\u7f51\u7edc\u521d\u59cb\u5316\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25");
                    isUserInfoLoaded = false;
                    try {
                        User user = UserCache.getUser();
                        if (user != null) {
                            AppState.currentUser = user;
                        }
                        EventPoster.postEvent(101, null);
                    } catch (Exception ex) {

                    }
                }
            });
        }
    }

    public static void loadSettings() {
        ApiClient.getInstance().getHeartbeat(new g<Heart>() {
            @Override
            public void ev(Heart result) {
                // The result is stored even when null, but only a non-null value is written to the
                // cache.
                AppState.heartSettings = result;
                if (AppState.heartSettings != null)
                    SettingsCache.saveSettings(AppState.heartSettings);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException exception) {
                LogUtils.d("requestSettings error:" + CommonUtils.toErrorMessage(exception));

                // On failure the saved settings are used; if there are none, loadOrDefaultSettings
                // supplies them, so heartSettings is filled from that call.
                Heart cached = SettingsCache.loadSettings();
                AppState.heartSettings = cached == null ? SettingsCache.loadOrDefaultSettings() : cached;
            }
        });
    }

    /**
     * type 1 shows a long toast when no update is found, and any other value stays silent; without
     * a top activity nothing happens, and exceptions from registration are swallowed.
     */
    public static void checkPgyUpdate(int type) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            try {
                // 调用pgyer sdk 核心方法
                PgyUpdateManager.register(activity, new UpdateManagerListener() {
                    @Override
                    public void onUpdateAvailable(final String result) {
                        // 将新版本信息封装到AppBean中
                        final AppBean appBean = getAppBeanFromString(result);
                        new AlertDialog.Builder(activity).setTitle("\u66f4\u65b0").setMessage(appBean.getReleaseNote()).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button starts the download from the same activity
                                // that showed the dialog.
                                UpdateManagerListener.startDownloadTask(activity, appBean.getDownloadURL());
                            }
                        }).show();
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        if (type == 1) ToastUtils.showLong("\u5df2\u662f\u6700\u65b0\u7248\u672c");
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    public static void checkServerUpdate(int type) {
        // The version code is sent as a string, e.g. code 12 becomes "12", together with the
        // version name and channel.
        String version = String.valueOf(AppUtils.getAppVersionCode());
        String versionName = AppUtils.getAppVersionName();
        String market = "HKZY";
        try {
            // Uses the same channel fallback to HKZY as initUmeng.
            market = com.e.a.b.b_2.getChannel(AppApplication.getInstance());
        } catch (Exception ex) {

        }
        if (TextUtils.isEmpty(market))
            market = "HKZY";

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            ApiClient.getInstance().checkVersionUpdate(version, versionName, market, new g<Update>() {
                @Override
                public void ev(Update result) {
                    // When result.newest is true a dialog shows result.content; otherwise type 1
                    // gets the same toast as in checkPgyUpdate.
                    if (result.newest) {
                        // When force_update is true the dialog is built with setCancelable(false),
                        // so the back key cannot dismiss it and only the positive button remains.
                        new AlertDialog.Builder(activity).setTitle("\u66f4\u65b0").setMessage(result.content).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UpdateManagerListener.startDownloadTask(activity, result.update_url);
                            }
                        }).setCancelable(!result.force_update).show();
                    } else {
                        if (type == 1) ToastUtils.showLong("\u5df2\u662f\u6700\u65b0\u7248\u672c");
                    }
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException exception) {
                    // Failure only logs, with no dialog or toast, even for type 1.
                    LogUtils.d("requestCheckUpdate error");
                }
            });
        }
    }

    /**
     * The client id comes from the argument, else the push SDK, else the GT_CLIENT_ID preference;
     * e.g. a null argument, an empty SDK id and a stored "abc" give "abc". If all three are empty
     * nothing changes.
     */
    public static void updateClientId(String cid) {
        if (TextUtils.isEmpty(cid)) {
            cid = PushManager.getInstance().getClientid(AppApplication.getAppContext());
        }
        if (TextUtils.isEmpty(cid)) {
            cid = AppApplication.getSpUtils().getString("GT_CLIENT_ID", "");
        }
        if (!TextUtils.isEmpty(cid)) {
            AppState.clientId = cid;
            // Each non-empty id is written back to preferences, so the last fallback has a value
            // next time.
            AppApplication.getSpUtils().put("GT_CLIENT_ID", AppState.clientId);

            // checkLogin(false) tests login without opening LoginActivity, so logged-out users
            // skip the server update; the outcome is only logged.
            if (AppInitializer.checkLogin(false)) {
                ApiClient.getInstance().updateUserCid(new g<List<ResultData>>() {
                    @Override
                    public void ev(List<ResultData> result) {
                        LogUtils.d("updateUserCID success");
                    }

                    @Override
                    public void a(com.zhouyou.http.exception.ApiException exception) {
                        LogUtils.d("updateUserCID error:" + CommonUtils.toErrorMessage(exception));
                    }
                });
            }
        }
    }

    /**
     * Side effect: a false result also opens LoginActivity.
     */
    public static boolean isLoggedIn() {
        return AppInitializer.checkLogin(true);
    }

    public static boolean checkLogin(boolean openLogin) {
        boolean rc = true;
        // Logged in means currentUser is non-null and has a non-empty token.
        if (AppState.currentUser == null || TextUtils.isEmpty(AppState.currentUser.token)) {
            rc = false;
            if (openLogin) {
                // Opens from the top activity with the alpha_anim_in and alpha_anim_out
                // animations.
                ActivityNavigator.startActivityWithAnim(ActivityStack.getInstance().getTopActivity(), LoginActivity.class, R.anim.alpha_anim_in, R.anim.alpha_anim_out);
            }
        }

        return rc;
    }
}
