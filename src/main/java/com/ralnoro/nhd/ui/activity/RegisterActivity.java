package com.ralnoro.nhd.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.ConfirmCallback;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.DialogHelper;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.UserCache;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 注册: phone, SMS code (use_way 1) and password; an already registered phone is offered the
 * login page. A new account is logged in as after LoginActivity.
 */
public class RegisterActivity extends BaseTitleBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_hideword)
    ImageView ivHideword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitleText("注册");
    }

    @OnClick({R.id.tv_code, R.id.iv_hideword, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendSmsCode();
                break;
            case R.id.iv_hideword:
                // The password visibility toggle is shared with FindPwdSettingAcitivty.
                FindPwdSettingAcitivty.togglePasswordVisibility(etPassword, ivHideword);
                break;
            case R.id.btn_submit:
                submitRegister();
                break;
        }
    }

    /**
     * Returns false with a toast for an empty phone, or one that is not 11 characters starting
     * with "1". Only the length and first character are checked.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
            return false;
        } else if (phone.length() != 11 || !phone.substring(0, 1).equalsIgnoreCase("1")) {
            ToastUtils.showLong("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void sendSmsCode() {
        final String phone = etPhone.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        // Checks that the phone is unregistered before sending a code. Any non-success result is
        // treated as already registered and offers login instead.
        ApiClient.getInstance().checkPhoneRegistered(phone, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (CommonUtils.isSuccess(result)) {
                    requestSmsCode(phone);
                } else {
                    showRegisteredDialog();
                }
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(error));
            }
        });
    }

    private void showRegisteredDialog() {
        DialogHelper.showAlreadyRegisteredDialog(this, new ConfirmCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Confirm swaps to the login screen and closes this one. Cancel leaves the user
                // here with the phone entered.
                ActivityNavigator.startActivity(RegisterActivity.this, LoginActivity.class);
                ActivityNavigator.finishWithAnim(RegisterActivity.this);
            }
        });
    }

    private void requestSmsCode(String phone) {
        // The countdown starts before the request is sent. If the request fails, resetButton
        // restores tv_code so the user can try again.
        CommonUtils.startCountdown(this, tvCode);
        // Use_way "1" must match the value passed to checkSmsCaptcha in submitRegister.
        ApiClient.getInstance().getSmsCaptcha(phone, "1", new SimpleCallBack<List<ResultData>>() {
            @Override
            public void onSuccess(List<ResultData> list) {
                ToastUtils.showLong("验证码发送成功");
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(error));
                CommonUtils.resetButton(RegisterActivity.this, tvCode);
            }
        });
    }

    /**
     * Validates in order: phone, code, password, password rule. Only the first failure is toasted,
     * and nothing is sent until all pass.
     */
    private void submitRegister() {
        final String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPassword.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入短信验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入密码");
        } else if (!pwd.matches(FindPwdSettingAcitivty.PASSWORD_RULE)) {
            ToastUtils.showLong("请输入6-16位字母数字符合组合密码");
        } else {
            LoadingDialog.show();
            // The code is verified first, and register runs only on success. The loading dialog
            // spans both requests and is stopped by register's callbacks or by this error.
            ApiClient.getInstance().checkSmsCaptcha(code, phone, "1", new SimpleCallBack<List<ResultData>>() {
                @Override
                public void onSuccess(List<ResultData> list) {
                    register(phone, pwd, code);
                }

                @Override
                public void onError(ApiException error) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(error));
                    LoadingDialog.stop();
                }
            });
        }
    }

    private void register(String phone, String pwd, String code) {
        ApiClient.getInstance().register(phone, pwd, code, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (CommonUtils.isSuccess(result)) {
                    // If the data does not parse to a user, nothing is saved and no navigation
                    // happens. The success toast still shows.
                    User user = JsonUtils.fromJson(CommonUtils.getResultData(result), User.class);
                    if (user != null) {
                        UserCache.saveUser(user);
                        AppInitializer.loadUserInfo();
                        EventPoster.postWhat(112);
                        // Clears the back stack down to MainActivity. On a first registration
                        // (is_first == 1) the invite-code page opens on top.
                        ActivityNavigator.startActivityClearTop(RegisterActivity.this, MainActivity.class, null, R.anim.alpha_anim_in, R.anim.alpha_anim_out);
                        if (user.is_first == 1) {
                            ActivityRouter.openWebView("邀请码", AppState.heartSettings.h5_url.registerInviteCode);
                        }
                    }
                    ToastUtils.showLong("注册成功");
                } else {
                    ToastUtils.showLong(CommonUtils.getResultMessage(result));
                }
                LoadingDialog.stop();
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(error));
                LoadingDialog.stop();
            }
        });
    }
}
