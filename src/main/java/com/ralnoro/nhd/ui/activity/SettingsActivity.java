/*
 * Settings screen with one persisted switch and a list of rows. The switch state is stored under
 * TRIBUTE_TURN_OFF_KEY on every toggle. Each row, handled in onViewClicked, opens another screen,
 * the app market page or a web page whose URL comes from AppState.heartSettings.h5_url. Logging
 * out runs in three steps: a confirmation dialog, the logout request, and then, once its ev
 * override runs, clearLoginState. clearLoginState wipes the local session and restarts at
 * GuideActivity.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.ConfirmCallback;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.DialogHelper;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.UserCache;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.ralnoro.nhd.ui.widget.SwitchButton;

import java.util.List;

public class SettingsActivity extends BaseTitleBarActivity {

    @BindView(R.id.sb_tribute)
    SwitchButton sbTribute;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        // Reads true when nothing has been stored yet.
        sbTribute.setChecked(AppApplication.getSpUtils().getBoolean("TRIBUTE_TURN_OFF_KEY", true));
        sbTribute.setOnCheckedChangeListener((button, isChecked) -> saveTributeSetting(button, isChecked));
    }

    /**
     * Writes to preferences on each change; there is no separate save step.
     */
    private static void saveTributeSetting(SwitchButton view, boolean tribute) {
        AppApplication.getSpUtils().put("TRIBUTE_TURN_OFF_KEY", tribute);
    }

    @OnClick({R.id.ll_change_pwd, R.id.ll_edit_info, R.id.ll_font_size, R.id.ll_clean_cache, R.id.ll_mark, R.id.ll_advice, R.id.ll_paper, R.id.ll_about, R.id.ll_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_pwd:
                ActivityNavigator.startActivity(this, UpdatePassWordActivity.class);
                break;
            case R.id.ll_edit_info:
                ActivityNavigator.startActivity(this, PersonalUpdateInfoActivity.class);
                break;
            case R.id.ll_font_size:
                ActivityNavigator.startActivity(this, SettingFontSizeActivity.class);
                break;
            // This row only shows a toast.
            case R.id.ll_clean_cache:
                ToastUtils.showLong("清除成功");
                break;
            case R.id.ll_mark:
                // Opens the store listing for this app's own package name.
                CommonUtils.openMarket(this, AppUtils.getAppPackageName());
                break;
            case R.id.ll_advice:
                ActivityRouter.openWebView("建议与反馈", AppState.heartSettings.h5_url.feedback);
                break;
            case R.id.ll_paper:
                ActivityRouter.openWebView("隐私协议", AppState.heartSettings.h5_url.regProtocol);
                break;
            case R.id.ll_about:
                ActivityRouter.openWebView("关于我们", AppState.heartSettings.h5_url.about);
                break;
            case R.id.ll_quit:
                // Logout never runs directly from the click; it waits for the dialog's confirm.
                showLogoutConfirm();
                break;
        }
    }

    private void showLogoutConfirm() {
        DialogHelper.showNormalOkCancelDialog(this, "您确定要退出登录吗？", new ConfirmCallback() {
            @Override
            public void onCancel() { }

            @Override
            public void onConfirm() {
                logout();
            }
        });
    }

    private void logout() {
        LoadingDialog.show();
        ApiClient.getInstance().logout(new com.zhouyou.http.c.g() {
            @Override
            public void ev(Object o) {
                onSuccess((List) o);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                // On failure the session is left as it was, and only the error message is shown.
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                LoadingDialog.stop();
            }

            public void onSuccess(List<ResultData> response) {
                // Local state is cleared only from here, after ev passes on the reply, so a failed
                // request keeps the user logged in.
                clearLoginState();
                LoadingDialog.stop();
            }
        });
    }

    private void clearLoginState() {
        // Clears both the in-memory user and the cached copy.
        AppState.currentUser = null;
        UserCache.clearUser();

        // 清空 gtClientID
        AppApplication.getSpUtils().put("GT_CLIENT_ID", "");

        com.zhouyou.http.b_2.XM().removeAll();
        CommonUtils.clearCookies();

        // Posts event codes 101 and 108 through EventPoster, after the local state has been
        // cleared.
        EventPoster.postWhat(101);
        EventPoster.postWhat(108);

        // Starts GuideActivity with clear-top and alpha fade animations, after all the clearing
        // above has run.
        ActivityNavigator.startActivityClearTop(this, GuideActivity.class, null, R.anim.alpha_anim_in, R.anim.alpha_anim_out);
    }
}
