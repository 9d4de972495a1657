/*
 * Login screen that checks a phone number and password locally and then sends them with
 * ApiClient.login. On success it stores the user, posts event 112 and opens MainActivity over a
 * cleared stack; for a first-time user it also opens the invite-code web page. Opening the screen
 * clears the current user, the user cache and the cookies, so any earlier session is dropped
 * before a new login. onViewClicked routes the six clickable views, and the password field's tag
 * holds the show/hide state that togglePasswordVisibility flips.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.UserCache;

import java.util.HashMap;

/**
 * 登录页
 */
public class LoginActivity extends BaseTitleBarActivity {
    @BindView(R.id.bga_titlebar)
    BGATitleBar bgaTitleBar;

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_hideword)
    ImageView ivHideword;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        bgaTitleBar.setTitleText("登录");
        bgaTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressedSupport();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });

        // The tag must be set here, before togglePasswordVisibility first reads it.
        this.etPassword.setTag("0");//0 隐藏状态， 1 显示状态

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the phone field has text, so it also hides
                // after it empties the field.
                if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        // Entering this screen logs the user out: the in-memory user, the cached user and the
        // cookies are cleared before anything is typed.
        AppState.currentUser = null;
        UserCache.clearUser();//清空用户缓存
        com.zhouyou.http.b_2.XM().removeAll();
        CommonUtils.clearCookies();


        // In debug builds both fields start already filled.
        if (AppState.DEBUG) {
            this.etPhone.setText("13900000000");
            this.etPassword.setText("test_password");
        }
    }


    @OnClick({R.id.btn_submit, R.id.iv_clear, R.id.iv_hideword, R.id.btn_regist, R.id.tv_find_pwd, R.id.tv_contact_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://登录
                submitLogin();
                break;
            case R.id.iv_clear://清空手机号
                etPhone.setText("");
                break;
            case R.id.iv_hideword://明码暗码
                togglePasswordVisibility(etPassword, ivHideword);
                break;
            case R.id.btn_regist://注册
                ActivityNavigator.startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_find_pwd://找回密码
                ActivityNavigator.startActivity(this, FindPwdVerifyAcitivty.class);
                break;
            case R.id.tv_contact_service://联系客服
                ActivityRouter.openWebView("联系客服", AppState.heartSettings.h5_url.about);
                break;
        }
    }


    /**
     * Switches between plain and masked text, swaps the eye icon and stores the new state in the
     * tag, then moves the cursor to the end of the text.
     */
    private void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // Any tag other than "1" counts as hidden, so the first tap shows the password.
        if (!editText.getTag().toString().equalsIgnoreCase("1")) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.show_word));
            editText.setTag("1");
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hide_word));
            editText.setTag("0");
        }
        editText.setSelection(editText.getText().length());
    }

    private void submitLogin() {
        final String phone = this.etPhone.getText().toString();
        final String pwd = this.etPassword.getText().toString();

        // Checks run in order, and only the first one that fails is toasted. A phone number must
        // be exactly 11 characters long and start with 1: "12345678901" passes, "1234567890" fails
        // on length, and other characters are not checked.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
        } else if (phone.length() != 11 || !phone.substring(0, 1).equalsIgnoreCase("1")) {
            ToastUtils.showLong("请输入正确的手机号");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入密码");
        } else {
            // The dialog is stopped on both paths: after the error toast, or at the end of
            // onLoginResult whether or not the login succeeded.
            LoadingDialog.show();
            ApiClient.getInstance().login(phone, pwd, new com.zhouyou.http.c.g() {
                @Override
                public void ev(Object o) {
                    onLoginResult((String) o);
                }

                @Override
                public void a(com.zhouyou.http.exception.ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }

                public void onLoginResult(String result) {
                    // The raw response string is checked for success first; only then is its data
                    // part parsed into a User.
                    if (CommonUtils.isSuccess(result)) {
                        User user = JsonUtils.fromJson(CommonUtils.getResultData(result), User.class);
                        if (user != null) {
                            // The user is saved before loadUserInfo and the 112 event, so
                            // listeners such as GuideActivity react only after the session is
                            // stored.
                            UserCache.saveUser(user);
                            AppInitializer.loadUserInfo();//缓存用户个人信息

                            EventPoster.postWhat(112);//通知登录成功事件
                            //打开主页面
                            ActivityNavigator.startActivityClearTop(LoginActivity.this, MainActivity.class, null, R.anim.alpha_anim_in, R.anim.alpha_anim_out);

                            // When is_first equals 1, the invite-code page is started right after
                            // MainActivity.
                            if (user.is_first == 1) {//显示输入邀请码 页面
                                ActivityRouter.openWebView("邀请码", AppState.heartSettings.h5_url.registerInviteCode);
                            }

                            //统计登录成功次数
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("phone", phone);
                            // Records a login-success analytics event with the phone number as its
                            // attribute.
                            com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "User_Login_Success_Count", hashMap);
                        }
                        ToastUtils.showLong("登录成功");
                    } else {
                        ToastUtils.showLong(CommonUtils.getResultMessage(result));
                    }
                    LoadingDialog.stop();
                }
            });
        }
    }


    /**
     * Hides the keyboard whenever the screen leaves the foreground, including when MainActivity
     * opens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(this);
    }
}
