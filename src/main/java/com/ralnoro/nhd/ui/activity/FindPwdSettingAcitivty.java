/*
 * Final step of password recovery: it takes the phone number and SMS code passed in the extras,
 * checks the new password typed twice, and sends all four values through ApiClient.findPassword.
 * On success it finishes with result code 201, which FindPwdVerifyAcitivty watches so that it can
 * close itself too. Each password field's tag records its visibility state for
 * togglePasswordVisibility, so initView must set both tags before any tap.
 */
package com.ralnoro.nhd.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * Class: FindPwdSettingAcitivty
 * Description:设置新密码
 */

public class FindPwdSettingAcitivty extends BaseTitleBarActivity {

    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.iv_hideword_new)
    ImageView ivHidewordNew;
    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain;
    @BindView(R.id.iv_hideword_new_again)
    ImageView ivHidewordNewAgain;

    /**
     * Filled by readArguments and sent unchanged together with the new password.
     */
    private String phone = "";
    private String code = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd_setting;
    }

    @Override
    protected void initView() {
        setTitleText("设置新密码");
        readArguments();
        // togglePasswordVisibility treats tag "1" as plain text and "0" as masked, so the first
        // tap on the first field masks it and the first tap on the second field shows it.
        etNewPassword.setTag("1");
        etNewPasswordAgain.setTag("0");
        // Debug builds prefill both fields with a matching value that passes PASSWORD_RULE.
        if(AppState.DEBUG){
            etNewPassword.setText("123456abc");
            etNewPasswordAgain.setText("123456abc");
        }
    }

    private void readArguments() {
        try {
            // Only a missing extras bundle throws; a missing key gives null for that field.
            phone = getIntent().getExtras().getString("PHONE_KEY");
            code = getIntent().getExtras().getString("SMS_CODE_KEY");
        } catch (Exception e) {
            ToastUtils.showLong("参数缺失");
            ActivityNavigator.finishWithAnim(this);
        }
    }

    @OnClick({R.id.btn_submit, R.id.iv_hideword_new, R.id.iv_hideword_new_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hideword_new:
                togglePasswordVisibility(etNewPassword, ivHidewordNew);
                break;
            case R.id.iv_hideword_new_again:
                togglePasswordVisibility(etNewPasswordAgain, ivHidewordNewAgain);
                break;
            case R.id.btn_submit:
                submitNewPassword();
                break;
        }
    }

    /**
     * 6-16 characters mixing at least two of letters, digits and symbols; register and change password use it too.
     */
    static final String PASSWORD_RULE = "^(?![0-9]+$)(?![a-zA-Z]+$)(?!([^(0-9a-zA-Z)]|[\\(\\)])+$)([^(0-9a-zA-Z)]|[\\(\\)]|[a-zA-Z]|[0-9]){6,16}$";

    /**
     * Flips one field between plain and masked text, swaps the eye icon to match, and writes the
     * new state into the tag; the tag must already be set or getTag().toString() fails.
     */
    static void togglePasswordVisibility(EditText et, ImageView iv) {
        if (!et.getTag().toString().equalsIgnoreCase("1")) {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setImageDrawable(ContextCompat.getDrawable(et.getContext(), R.drawable.show_word));
            et.setTag("1");
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setImageDrawable(ContextCompat.getDrawable(et.getContext(), R.drawable.hide_word));
            et.setTag("0");
        }
        // Puts the cursor back at the end of the text after the transformation change.
        et.setSelection(et.getText().length());
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast:
     * first entry empty, second entry empty, entries differ, then PASSWORD_RULE. Example: "abc123"
     * twice passes, "123456" twice fails only the rule because it is all digits, and "abc123" with
     * "abc124" fails as different.
     */
    private void submitNewPassword() {
        String pwd = etNewPassword.getText().toString();
        String pwd2 = etNewPasswordAgain.getText().toString();

        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入新密码");
        } else if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.showLong("请再次输入新密码");
        } else if (!pwd.equals(pwd2)) {
            ToastUtils.showLong("两次输入密码不一致");
        }else if (!pwd.matches(PASSWORD_RULE)) {
            ToastUtils.showLong("请输入6-16位字母数字符合组合密码");
        } else {
            LoadingDialog.show();
            // Both entries are sent, although they are already known to be equal.
            ApiClient.getInstance().findPassword(phone, code, pwd, pwd2, new SimpleCallBack<List<ResultData>>() {
                @Override
                public void onSuccess(List<ResultData> list) {
                    ToastUtils.showLong("操作成功");
                    // Result code 201 with no data tells the verify screen to finish as well.
                    ActivityNavigator.setResultAndFinish(FindPwdSettingAcitivty.this, 201, null);
                }

                @Override
                public void onError(ApiException error) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(error));
                    // On failure the screen stays open with the entries kept, so the user can
                    // retry.
                    LoadingDialog.stop();
                }
            });
        }

    }
}
