/*
 * Guide screen that offers registration or login, closes itself when a 112 event arrives, and
 * exits the whole app when back is pressed twice within two seconds. onViewClicked routes the two
 * buttons, onMessageEvent listens on the main thread, and onBackPressedSupport uses
 * lastBackPressTime to tell a first press from a confirming one.
 */
package com.ralnoro.nhd.ui.activity;

import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityStack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新手引导页
 */
public class GuideActivity extends BaseTitleBarActivity {
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * only shows the toast.
     */
    private long lastBackPressTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.btn_next, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next://下一步
                ActivityNavigator.startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_login://登录
                ActivityNavigator.startActivity(this, LoginActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(PostEvent postEvent) {
        // LoginActivity posts 112 after a successful login, so the guide leaves the back stack at
        // that point.
        if (postEvent.what == 112) {
            finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        boolean isExit = false;
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms are 1500 ms apart, under 2000, so the second one
        // exits; a second press at 12500 ms would instead show the toast again and restart the
        // window.
        if (currentTime - lastBackPressTime < 2000) {
            isExit = true;
        } else {
            ToastUtils.showShort("再按一次退出应用");
            lastBackPressTime = currentTime;
        }
        if (isExit) {
            try {
                ToastUtils.cancel();
                // The exit waits 200 ms after the toast is cancelled.
                new Handler().postDelayed(GuideActivity::exitApp, 200);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Asks ActivityStack to finish all activities, then ends the process.
     */
    static void exitApp() {
        ActivityStack.getInstance().finishAll();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
