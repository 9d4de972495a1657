/*
 * Fetches a list of campaign popups for a page and shows them one at a time. The request callback,
 * the dialog callbacks and the delayed runnables all share the list and a position index. Each
 * close moves position forward, and running past the end resets it to 0. Entries named
 * "launchReward" are never shown as dialogs: the first one found only triggers a reward toast, and
 * nextPopup skips all of them. A click runs the entry's action and logs an analytics event.
 */
package com.ralnoro.nhd.helper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.data.bean.PopActivity;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.widget.PopupManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活动效果队列
 */
public class PopupQueue {

    /**
     * 活动或奖励列表
     */
    private List<PopActivity> activities = new ArrayList<>();
    /**
     * 当前队列位置
     */
    private int position = 0;

    /**
     * Holds only the most recently created queue.
     */
    private static PopupQueue instance = null;

    //每次创建新实例
    public static PopupQueue getInstance() {
        instance = new PopupQueue();
        return instance;
    }

    //请求活动列表
    public void requestActivities(final Context context, String fromPage) {
        // The ev override casts the result to a list of PopActivity. The a override only logs the
        // error, so nothing is shown on failure.
        ApiClient.getInstance().getPopup(fromPage, new com.zhouyou.http.c.g() {
            @Override
            public void ev(Object result) {
                onSuccess((List<PopActivity>) result);
            }

            public void onSuccess(List<PopActivity> ts) {
                // Replaces any earlier list; position is left as it was.
                activities = ts;//加载到数据列表中
                showLaunchReward(context);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException apiException) {
                LogUtils.d("requestActivityCardList error:" + CommonUtils.toErrorMessage(apiException));
            }
        });

    }

    /**
     * If a launchReward entry is present, its value goes into the reward toast and the rest of the
     * queue waits 3000 ms behind a runnable. Otherwise the first non-reward entry shows at once. A
     * null or empty list shows nothing.
     */
    private void showLaunchReward(final Context context) {//显示业务逻辑,先检查是否要显示launch，如果有优先显示并退出，否则显示队列第一个
        if (activities != null && activities.size() > 0) {//显示
            int index = -1;
            for (int i = 0; i < activities.size(); i++) {//检查是否有lauch
                if (activities.get(i).act_name.equalsIgnoreCase("launchReward")) {//是lauch
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                DialogHelper.showRewardToast(context, "奖励已入账", activities.get(index).value);
                new Handler().postDelayed(AdvancePopupRunnable.of(this, context), 3000);
            } else {
                PopActivity popup = nextPopup();
                showPopup(context, popup);
            }
        }
    }

    //前进到下一个
    final void advancePopup(Context context) {
        PopActivity popup = nextPopup();
        showPopup(context, popup);
    }

    //获的下一个
    private PopActivity nextPopup() {
        PopActivity popup = null;
        // Returns null when the list is null or position is past the end. The recursion steps over
        // consecutive launchReward entries; for example, with [A, launchReward, B] and position 1,
        // it moves position to 2 and returns B.
        if (activities != null && position < activities.size()) {
            popup = activities.get(position);
            if (popup != null && popup.act_name.equalsIgnoreCase("launchReward")) {
                position = position + 1;
                popup = nextPopup();
            }
        }
        return popup;
    }

    private void showPopup(final Context context, final PopActivity popup) {
        // A null popup ends the chain, since nothing then calls onPopupClosed.
        if (popup != null && !popup.act_name.equalsIgnoreCase("launchReward")) {
            if (popup.act_name.equalsIgnoreCase("normalnotice")) { //普通公告
                DialogHelper.showPushNewsDialog(context, popup.title, popup.desc, new DataCallback() {
                    @Override
                    public void onSuccess(Object msg) {
                        if (msg.toString().equals("click")) {
                            if (!TextUtils.isEmpty(popup.url)) {
                                // For plain notices, the web page title comes from value and the
                                // link from url.
                                ActivityRouter.openWebView(popup.value, popup.url);
                            }
                        }
                        onPopupClosed(context, msg.toString());
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            } else {
                PopupManager.create().show(context, popup, new DataCallback() {
                    @Override
                    public void onSuccess(Object msg) {
                        if (msg.toString().equals("click")) {
                            handlePopupClick(context, popup);
                        }
                        onPopupClosed(context, msg.toString());
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        }
    }

    //关闭事件
    private void onPopupClosed(Context context, String type) {
        // Moves past the popup just closed. With three entries, closing the third makes position
        // 3, so it resets to 0 and the queue stops.
        position = position + 1;
        if (position < activities.size()) {
            // After a click, the next popup waits 500 ms in a runnable; any other close shows it
            // at once.
            if (type.equals("click")) {
                new Handler().postDelayed(ResumePopupRunnable.of(this, context), 500);//停顿留给界面过度
            } else {
                PopActivity popup = nextPopup();
                showPopup(context, popup);
            }
        } else {
            position = 0;//重置位置
        }
    }

    //恢复
    final void resumePopup(Context context) {
        PopActivity popup = nextPopup();
        showPopup(context, popup);
    }

    //处理弹框点击
    private void handlePopupClick(Context context, PopActivity popup) {
        if (popup != null) {
            // For openApp, one exact url string sends value to a dedicated CommonUtils helper. Any
            // other url launches the app whose package name is value.
            if (popup.click_act.equalsIgnoreCase("openApp")) { //打开应用
                if (popup.url.equalsIgnoreCase("com.eg.android.AlipayGphon")) {
                    CommonUtils.copyAndOpenAlipay(context, popup.value);
                } else {
                    AppUtils.launchApp(popup.value);
                }
            } else if (popup.click_act.equalsIgnoreCase("link")) { //内部链接
                ActivityRouter.openWebView(popup.title, popup.url);
            } else if (popup.click_act.equalsIgnoreCase("iknow")) {//我知道了
            }
            // The event is logged for every clicked entry, including "iknow" and unmatched
            // actions.
            HashMap eventParams = new HashMap<>();
            eventParams.put("act_name", popup.act_name);
            eventParams.put("click_act", popup.click_act);
            com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Acticitys_Click_Count", eventParams);
        }
    }
}
