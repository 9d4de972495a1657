// Stand-in for Umeng share's ShareAction (library not served; no share service, no WeChat app):
// share() answers as a device without the platform's app does (onError), unless a test has set
// a result with setShareResult.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static Boolean shareResult;

    private final Activity activity;
    private String text;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    /** true: the next shares succeed (onResult); false: the user cancels (onCancel); null (the default): onError. */
    public static void setShareResult(Boolean result) {
        shareResult = result;
    }

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // With no callback nothing happens; the real share still opens the platform.
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (shareResult == null) {
            listener.onError(platform, new Throwable(platform + " app is not installed"));
        } else if (shareResult) {
            listener.onResult(platform);
        } else {
            listener.onCancel(platform);
        }
    }
}
