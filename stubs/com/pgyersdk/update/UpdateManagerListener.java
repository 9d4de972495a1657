// Stand-in for Pgyer's UpdateManagerListener (library not served; no download service):
// startDownloadTask keeps the url it is given in lastDownloadUrl.
package com.pgyersdk.update;

import android.app.Activity;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {
    public static String lastDownloadUrl;

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public AppBean getAppBeanFromString(String result) {
        try {
            JSONObject json = new JSONObject(result);
            return new AppBean(json.optString("downloadURL"), json.optString("releaseNote"));
        } catch (JSONException e) {
            return new AppBean("", "");
        }
    }

    public static void startDownloadTask(Activity activity, String downloadUrl) {
        lastDownloadUrl = downloadUrl;
    }
}
