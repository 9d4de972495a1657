// Stand-in for Umeng share's UMShareAPI (library not served; no share service, no WeChat app):
// authorisation calls answer as a device without the platform's app does, with onError,
// unless a test has set a result with setAuthResult.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();
    private static Map<String, String> authResult;

    /** The user data the next authorisation calls hand to onComplete; null (the default) answers onError. */
    public static void setAuthResult(Map<String, String> result) {
        authResult = result;
    }

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, listener);
    }

    private void answer(SHARE_MEDIA platform, UMAuthListener listener) {
        // Answers before returning; the real API answers after the platform app replies.
        listener.onStart(platform);
        if (authResult != null) {
            listener.onComplete(platform, 0, authResult);
        } else {
            listener.onError(platform, 0, new Throwable(platform + " app is not installed"));
        }
    }
}
