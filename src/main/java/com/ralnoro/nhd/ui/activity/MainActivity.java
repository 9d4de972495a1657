/*
 * Hosts the app's home screen: a three-tab bottom bar over a paging container, where the wallet
 * tab is reachable only when logged in. On resume, a logged-in user sees a red-packet icon that
 * the Handler callback shakes every four seconds. onPause cancels that loop and any running
 * tribute animation. EventBus messages on the main thread switch tabs, pass a client id on, start
 * the tribute animation or show a pushed notice. Setup also asks for location permission and
 * starts one of two update checks, and a second back press within two seconds ends the process.
 */
package com.ralnoro.nhd.ui.activity;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.GTNotice;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.data.bean.TabEntity;
import com.ralnoro.nhd.defense.EmulatorDetectorClient;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.ActivityStack;
import com.ralnoro.nhd.helper.AnimUtils;
import com.ralnoro.nhd.helper.DialogHelper;
import com.ralnoro.nhd.helper.DivergeController;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.LocationManager;
import com.ralnoro.nhd.helper.PopupQueue;
import com.ralnoro.nhd.ui.adapter.MainPagerAdapter;
import com.ralnoro.nhd.ui.widget.CustomViewPager;
import com.ralnoro.nhd.ui.widget.DivergeView;
import com.luck.picture.lib.permissions.RxPermissions;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页-tab
 */

public class MainActivity extends BaseTitleBarActivity implements Handler.Callback {

    /**
     * Parallel arrays: entry i of each builds tab i, so the icon arrays must be at least as long
     * as tabTitles. Tabs 0 and 1 share the same selected icon.
     */
    private String[] tabTitles = {"新闻", "视频", "我的钱包"};
    private int[] normalIcons = new int[]{R.drawable.nav_news, R.drawable.nav_video
            , R.drawable.toolbar_mybag_normal};
    private int[] selectedIcons = new int[]{R.drawable.nav_refresh, R.drawable.nav_refresh
            , R.drawable.toolbar_mybag_select};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @BindView(R.id.home_viewpager)
    CustomViewPager homeViewpager;
    @BindView(R.id.tl_navigation)
    CommonTabLayout tlNavigation;
    @BindView(R.id.click_get_red_package)
    ImageView clickGetRedPackage;
    @BindView(R.id.ll_main_parent)
    RelativeLayout llMainParent;
    @BindView(R.id.rl_main_tribute)
    RelativeLayout rlMainTribute;
    @BindView(R.id.divergeView)
    DivergeView divergeView;
    @BindView(R.id.iv_tributary)
    ImageView ivTributary;

    private MainPagerAdapter tabPagerAdapter;
    /**
     * Last tab the pager was allowed to show. It is used to snap back when a logged-out user taps
     * the wallet tab.
     */
    private int mPosition = 0;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows only the toast.
     */
    private long lastBackPressTime;
    private DivergeController tributeAnimator;
    /**
     * Created with the activity as its callback, so messages 0 and 1 land in handleMessage.
     * onPause clears everything queued on it.
     */
    Handler handler = new Handler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setupTabs();
    }

    @Override
    public void onStart() {
        super.onStart();
        EmulatorDetectorClient.getInstance().bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pulse loop and its pending start stop here; onResume starts them again.
        handler.removeCallbacksAndMessages(null);
        if (tributeAnimator != null) {
            tributeAnimator.stopAnimation();
            rlMainTribute.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EmulatorDetectorClient.getInstance().unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppInitializer.checkLogin(false)) {
            clickGetRedPackage.setVisibility(View.VISIBLE);
            handler.sendEmptyMessage(0);
            // The pulse loop starts 800 ms after resume as a posted callback, so it is not removed
            // by the 0 message above.
            handler.postDelayed(this::startRedPackageAnimation, 800);
        } else {
            clickGetRedPackage.setVisibility(View.GONE);
            // When logged out, the 0 message still clears any pulse messages left in the queue.
            handler.sendEmptyMessage(0);
        }

        PopupQueue.getInstance().requestActivities(this, "home");
    }

    /**
     * 抢红包动画
     */
    final void startRedPackageAnimation() {
        // Message 1 starts the self-repeating shake handled in handleMessage.
        handler.sendEmptyMessage(1);
    }


    private void setupTabs() {
        tabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], normalIcons[i]));
        }
        tlNavigation.setTabData(tabEntities);
        tlNavigation.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 2, the wallet tab, needs a login.
                if (position == 2) {
                    // For example, from tab 0 a logged-out user tapping the wallet leaves
                    // mPosition at 0. The pager stays on page 0 and the tab bar's highlight is
                    // moved back to 0.
                    if (AppInitializer.isLoggedIn()) {
                        homeViewpager.setCurrentItem(position);
                        mPosition = position;
                    } else {
                        homeViewpager.setCurrentItem(mPosition);
                        tlNavigation.setCurrentTab(mPosition);
                    }
                } else {
                    homeViewpager.setCurrentItem(position);
                    mPosition = position;
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the current news or video tab again posts event 105 or 106. Reselecting
                // the wallet tab posts nothing.
                if (position == 0) {
                    EventPoster.postWhat(105);
                } else if (position == 1) {
                    EventPoster.postWhat(106);
                }
            }

        });
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // on swipe.
        homeViewpager.setOffscreenPageLimit(4);
        tabPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        homeViewpager.setAdapter(tabPagerAdapter);
        selectTab(0);

        requestLocationPermission();
        // The flag picks which of the two update checks runs, each called with 0.
        if (AppState.isPushEnabled) {
            // 更新
            AppInitializer.checkPgyUpdate(0);
        } else {
            // 检查更新
            AppInitializer.checkServerUpdate(0);
        }
    }

    private void selectTab(int position) {
        this.mPosition = position;
        homeViewpager.setCurrentItem(position);
        tlNavigation.setCurrentTab(position);
    }

    /**
     * 单独请求主页定位权限
     */
    private void requestLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The request emits a Boolean to startLocation. When it is false, nothing further happens.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(this::startLocation);
    }

    void startLocation(Boolean granted) throws Exception {
        if (granted) {
            LocationManager.getInstance().startLocation(new LocationManager.LocationCallback() {
                @Override
                public void onLocationSuccess() {
                    // The result is read back from the manager rather than passed in. It may be
                    // null, in which case nothing is logged.
                    BDLocation bdLocation = LocationManager.getInstance().getLastLocation();
                    if (bdLocation != null) {
                        LogUtils.d("location success:" + bdLocation.getAddrStr());
                    }
                }

                @Override
                public void fail() {
                    LogUtils.d("定位失败");
                }
            });
        }
    }


    ///////////////// Event ////////////////////

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEvent event) {
        // Codes 108 and 109 both return the home screen to the news tab.
        if (event.what == 108 || event.what == 109) {
            // 首页监听到
            selectTab(0);
        } else if (event.what == 102) {
            AppInitializer.updateClientId(event.object.toString());
        } else if (event.what == 110) {
            // 文章详情、视频详情不展示
            if (ActivityStack.getInstance().getTopActivity() instanceof NewsDetailActivity || ActivityStack.getInstance().getTopActivity() instanceof VideoDetailActivity) {
                return;
            }
            // If a controller already exists, show(true) is called on it before a new one is
            // initialised through the shared instance. event.object goes through String.valueOf
            // and parseInt, so it must be an Integer or a numeric string; for example, 5 and "5"
            // both give 5.
            if (tributeAnimator != null) {
                tributeAnimator.show(true);
            }
            rlMainTribute.setVisibility(View.VISIBLE);
            tributeAnimator = DivergeController.getInstance()
                    .init(this, divergeView, ivTributary, Integer.parseInt(String.valueOf(event.object)));
            tributeAnimator.start();
        } else if (event.what == 111) {
            // 弹出框
            GTNotice h5Notice = (GTNotice) event.object;
            // Event 111 carries a GTNotice. The dialog is posted 100 ms later on the main looper
            // rather than shown inside the event callback.
            new Handler(Looper.getMainLooper()).postDelayed(() -> pushNotice(h5Notice), 100);
        }
    }

    void pushNotice(GTNotice h5Notice) {
        DialogHelper.showPushNewsIgnoreDialog(h5Notice.value, "4", "要闻推送", h5Notice.desc, this);
    }
    /////////////////// Event ///////////////////


    @OnClick(R.id.iv_tributary)
    public void tributaryClick() {
        if (AppInitializer.checkLogin(false)) {
            ActivityRouter.openWebView("我的收入", AppState.heartSettings.h5_url.member_income_guide);

        }
    }

    @OnClick(R.id.click_get_red_package)
    public void onViewClicked() {
        // Does nothing unless settings have loaded and the carnival URL is non-empty.
        if (AppState.heartSettings != null && !TextUtils.isEmpty(AppState.heartSettings.h5_url.activitycarnival)) {
            ActivityRouter.openWebView("详情", AppState.heartSettings.h5_url.activitycarnival);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            // Each message 1 shakes the icon for 1000 ms and queues the next one 4000 ms later.
            // The loop therefore runs until a 0 message or onPause removes the pending 1.
            AnimUtils.playShakeAnimation(clickGetRedPackage, 0.9f, 1.1f, 10.0f, 1000L);
            handler.sendEmptyMessageDelayed(1, 4000);
        } else if (msg.what == 0) {
            handler.removeMessages(1);
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10,000 ms followed by one at 11,500 ms is 1,500 apart and exits. If
        // the second press comes at 12,500 ms instead, it is 2,500 apart, so the toast shows again
        // and the clock restarts.
        boolean isExit = (currentTime - lastBackPressTime) < 2000;
        if (!isExit) {
            ToastUtils.showShort("再按一次退出应用");
            lastBackPressTime = currentTime;
            return;
        }
        try {
            ToastUtils.cancel();
            // The toast is cancelled and exit is delayed 200 ms on a Handler bound to this thread.
            new Handler().postDelayed(MainActivity::exitApp, 200L);
        } catch (Exception e) {
        }
    }

    /**
     * 退出应用
     */
    static void exitApp() {
        // Every tracked activity is finished first, then the process is ended.
        ActivityStack.getInstance().finishAll();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }
}
