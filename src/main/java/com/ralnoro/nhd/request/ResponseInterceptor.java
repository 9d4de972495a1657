/*
 * Handles responses whose body carries code 10003. isResponseExpired parses the body as a Result
 * and flags that code. responseExpired then opens GuideActivity, unless it is already on top, and
 * repeats the original request. The two share the parsed Result through a field, so they must run
 * in that order for a given response.
 */
package com.ralnoro.nhd.request;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityStack;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.data.bean.Result;
import com.ralnoro.nhd.ui.activity.GuideActivity;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 拦截 code 为 10003 的响应：跳转到 GuideActivity 后重新执行原请求
 */
public class ResponseInterceptor extends com.zhouyou.http.interceptor.BaseExpiredInterceptor {
    /**
     * This field is shared by every request this instance handles. An empty body leaves the
     * previous value in place.
     */
    private Result result = null;

    @Override
    public boolean isResponseExpired(Response response, String body) {
        try {
            LogUtils.d("TokenInterceptor:" + body);
            if (!TextUtils.isEmpty(body)) {
                result = JsonUtils.fromJson(body, Result.class);
                // A parse failure or a null result throws inside the try; the exception is
                // swallowed, and the response counts as not flagged.
                if (result.getCode() == 10003) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /* @return null or new Response */
    @Override
    public Response responseExpired(Interceptor.Chain chain, String body) {
        try {
            if (result.getCode() == 10003) {
                return reLoginAndRetry(chain, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Response reLoginAndRetry(Interceptor.Chain chain, String body) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Navigation is skipped when GuideActivity is already on top, so repeated 10003 responses
        // do not stack screens.
        if(activity != null && activity instanceof GuideActivity) {//已在引导页
        } else {//启动引导页
            ActivityNavigator.startActivityClearTop(ActivityStack.getInstance().getTopActivity(),GuideActivity.class, null, R.anim.alpha_anim_in, R.anim.alpha_anim_out);
        }

        //重新执行原请求
        Response response = null;
        try {
            // The request is resent unchanged. An IOException leaves the response null, which
            // responseExpired then returns.
            response = chain.proceed(chain.request());
        } catch (IOException e) {//失败
        }
        return response;
    }

}
