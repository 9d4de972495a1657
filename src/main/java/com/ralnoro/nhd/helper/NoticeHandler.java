/*
 * Dispatches a push notice, parsed from JSON into GTNotice, by its type field, compared ignoring
 * case. Bulletin, message, video and article notices open pages through ActivityRouter with fade
 * animations. Online-article and coin notices are posted as events with codes 111 and 110. Any
 * other type does nothing.
 */
package com.ralnoro.nhd.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.data.bean.GTNotice;
import com.ralnoro.nhd.ui.AppApplication;

public class NoticeHandler {

    /**
     * 消息推送处理中心
     */
    public static void handleNotice(String noticeJson) {
        GTNotice notice = JsonUtils.fromJson(noticeJson, GTNotice.class);
        // A JSON string that parses to null is dropped.
        if (notice == null) return;
        if (notice.type.equalsIgnoreCase("bulletin")) { //公告
            // A bulletin with no link but with text is shown as a dialog on the current top
            // activity, posted to the main looper after 100 ms. A bulletin with a link opens as a
            // web page titled "公告".
            if (TextUtils.isEmpty(notice.value) && !TextUtils.isEmpty(notice.desc)) {
                Activity current = ActivityStack.getInstance().getTopActivity();
                if (current != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    Runnable runnable = NoticeTask.forNotice(notice, current);
                    long delayMs = 100;
                    handler.postDelayed(runnable, delayMs);
                }
            } else {
                ActivityRouter.startWebView("公告", "", notice.value, R.anim.alpha_anim_in, R.anim.alpha_anim_out);
            }
        } else if (notice.type.equalsIgnoreCase("message")) { //消息
            ActivityRouter.startWebView("消息", "", notice.value, R.anim.alpha_anim_in, R.anim.alpha_anim_out);
        } else if (notice.type.equalsIgnoreCase("video")) { //视频
            ActivityRouter.startVideoDetail(notice.value, "", "", R.anim.alpha_anim_in, R.anim.alpha_anim_out);
        } else if (notice.type.equalsIgnoreCase("online_article")) { //上线文章的推送
            // The event is posted only when both value and desc are present.
            if (!TextUtils.isEmpty(notice.value) && !TextUtils.isEmpty(notice.desc)) {
                EventPoster.postEvent(111, notice);
            }
        } else if (notice.type.equalsIgnoreCase("coin")) { //金币
            // The coin event needs a logged-in user and the preference flag, which counts as on
            // when it was never set.
            if (AppInitializer.checkLogin(false) && AppApplication.getSpUtils().getBoolean(
                    "TRIBUTE_TURN_OFF_KEY", true)) {
                // value must parse as a float, and the fraction is truncated; for example, "12.7"
                // posts "12".
                int coin = (int) Float.parseFloat(notice.value);
                EventPoster.postEvent(110, coin + "");
            }
        } else if (notice.type.equalsIgnoreCase("article")) { //文章
            ActivityRouter.openNewsDetail(notice.value, R.anim.alpha_anim_in, R.anim.alpha_anim_out);
        }

    }

    static void showBulletin(GTNotice notice, Activity current) {
        DialogHelper.showKnowsDialog(notice.desc, current, "公告");
    }


}
