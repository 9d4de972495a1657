/*
 * Carries a notice together with the activity captured when the delayed bulletin was scheduled, so
 * the dialog appears on that activity. run() hands both to NoticeHandler.showBulletin, and
 * NoticeHandler builds it through forNotice.
 */
package com.ralnoro.nhd.helper;

import android.app.Activity;

import com.ralnoro.nhd.data.bean.GTNotice;

final class NoticeTask implements Runnable {
    private final GTNotice notice;
    private final Activity activity;

    private NoticeTask(GTNotice notice, Activity activity) {
        this.notice = notice;
        this.activity = activity;
    }

    private static Runnable createTask(GTNotice notice, Activity activity) {
        return new NoticeTask(notice, activity);
    }

    public static Runnable forNotice(GTNotice notice, Activity activity) {
        return new NoticeTask(notice, activity);
    }

    @Override
    public void run() {
        NoticeHandler.showBulletin(notice, activity);
    }
}
