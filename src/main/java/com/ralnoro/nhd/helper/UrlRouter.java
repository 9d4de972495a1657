/*
 * Acts on a URL raised inside the app. The URL is decoded, its target parameter is read, and a
 * keyword in the URL picks a group of actions. call URLs follow through the API; tools URLs show a
 * reward toast, open an article, preview images or open login. goto URLs open an author page, and
 * links ending in .html under /index/detail/ open that article by id. URLs matching none of these
 * are ignored.
 */
package com.ralnoro.nhd.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.activity.CustomWebviewActivity;
import com.ralnoro.nhd.ui.activity.ImagePreviewActivity;
import com.ralnoro.nhd.ui.activity.LoginActivity;
import com.ralnoro.nhd.ui.widget.LoadingDialog;

import java.util.List;

public class UrlRouter {

    public static void route(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Decoding first means percent-encoded & and = characters also split the parameters.
        url = EncodeUtils.urlDecode(url);
        String target = UrlRouter.getParam(url, "target");
        // Anything after # is dropped, so target=login#top is compared as login.
        if (target.contains("#")) {
            target = target.split("#")[0];
            if (TextUtils.isEmpty(target)) {
                target = "";
            }
        }

        // The keywords are tested in this order with contains, so a URL matching several takes the
        // first branch.
        if (url.contains("call?target=")) {
            String value = UrlRouter.getParam(url, "value");
            String callback = UrlRouter.getParam(url, "callback");
            if (target.equalsIgnoreCase("attention")) {
                //关注
                followAttention(target, value, callback);
            }
        } else if (url.contains("tools?target")) {
            String value = UrlRouter.getParam(url, "value");
            if (target.equalsIgnoreCase("coinTips")) {
                String message = UrlRouter.getParam(url, "message");
                if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(message)) {
                    // Both message and value must be present; after the toast, the user info is
                    // reloaded.
                    DialogHelper.showRewardToast(activity, message, value);
                    AppInitializer.loadUserInfo();
                }
            } else if (target.equalsIgnoreCase("openview")) {
                if (!TextUtils.isEmpty(value)) {
                    //在应用内打开
                    ActivityRouter.openNewsById(value);
                }
            } else if (target.equalsIgnoreCase("viewpics")) {
                //浏览图片
                String index = UrlRouter.getParam(url, "index");
                Bundle bundle = new Bundle();
                // The pictures go under imagePath and the first one shown under index, the keys
                // ImagePreviewActivity reads.
                bundle.putString("imagePath", value);
                bundle.putString("index", index);
                ActivityNavigator.startActivityForResult(activity, ImagePreviewActivity.class, bundle, -1);
            } else if (target.equalsIgnoreCase("login")) {
                //跳转登录 ，如果是网页就结束网页
                ActivityNavigator.startActivityWithAnim(activity, LoginActivity.class, R.anim.alpha_anim_in, R.anim.alpha_anim_out);
                try {
                    // Only a web view screen is closed after opening login; any other caller stays
                    // on the back stack.
                    if (activity instanceof CustomWebviewActivity) {
                        activity.finish();
                    }
                } catch (Exception e) {

                }
            }
        } else if (url.contains("goto?target")) {
            String value = UrlRouter.getParam(url, "value");
            if (target.equalsIgnoreCase("wemedia")) {
                //进入媒体号
                ActivityRouter.openAuthorPage(value);
            }
        } else if (url.contains("/index/detail/")) {
            //对/index/detail/处理，进入到具体的文章页
            String articleId = "";
            try {
                int pos = url.lastIndexOf("/index/detail/");
                // For example, .../index/detail/123.html gives 123. Without .html, lastIndexOf
                // returns -1, substring throws, and articleId stays empty, so nothing opens.
                articleId = url.substring(pos + "/index/detail/".length(), url.lastIndexOf(".html"));
            } catch (Exception e) {

            }
            if (!TextUtils.isEmpty(articleId)) {
                ActivityRouter.openNewsById(articleId);
            }
        }
    }

    /**
     * Returns the text after "param=" in the first &-separated piece of the query that contains
     * param, or an empty string when none does. For example, "x/tools?target=openview&value=42"
     * with "value" gives 42. If there is no ?, indexOf gives -1 and the whole string is scanned.
     */
    public static String getParam(String fromUrl, String param) {
        String result = "";
        try {
            int pos = fromUrl.indexOf("?");
            String query = fromUrl.substring(pos + 1);
            String[] params = query.split("&");
            for (int i = 0; i < params.length; i++) {
                String part = params[i];
                if (part.contains(param)) {
                    result = part.replace(param + "=", "");
                    break;
                }
            }
        } catch (Exception e) {
            // A null URL ends here as an empty result.
            result = "";
        }
        return result;
    }

    @SuppressLint("NewApi")
    private static void followAttention(String target, String value, final String callback) {
        // The dialog shown here is closed on both outcomes of the request.
        LoadingDialog.show();
        ApiClient.getInstance().batchFollow(value, new com.zhouyou.http.c.g() {
            @Override
            public void ev(Object o) {
                onSuccess((List<ResultData>) o);
            }

            public void onSuccess(List<ResultData> followResult) {
                ToastUtils.showLong("关注成功");
                LoadingDialog.stop();
                EventPoster.postWhat(107);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException apiException) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(apiException));
                LoadingDialog.stop();
            }
        });

    }

}
