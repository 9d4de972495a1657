/*
 * Captures a MainActivity and a GTNotice when of is called and, when run, passes that same notice
 * to pushNotice, so the push can be deferred to wherever the Runnable is posted.
 */
package com.ralnoro.nhd.ui.activity;

import com.ralnoro.nhd.data.bean.GTNotice;

final class MainNoticeRunnable implements Runnable {
    private final MainActivity activity;
    private final GTNotice notice;

    private MainNoticeRunnable(MainActivity activity, GTNotice notice) {
        this.activity = activity;
        this.notice = notice;
    }

    private static Runnable create(MainActivity activity, GTNotice notice) {
        return new MainNoticeRunnable(activity, notice);
    }

    public static Runnable of(MainActivity activity, GTNotice notice) {
        return new MainNoticeRunnable(activity, notice);
    }

    @Override
    public void run() {
        activity.pushNotice(notice);
    }
}
