/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code, and
 * submits both for checking. sendSmsCode and submitVerification apply the same phone check before
 * any request: 11 characters starting with 1. A confirmed code opens FindPwdSettingAcitivty with
 * the phone and code in the PHONE_KEY and SMS_CODE_KEY extras that screen reads. When that screen
 * comes back with result code 201, this screen finishes as well, so both leave the stack together.
 * Both requests pass "2" as their type argument.
 */
package com.ralnoro.nhd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
 * Class: FindPwdVerifyAcitivty
 * Description:验证手机号和验证码
 */

public class FindPwdVerifyAcitivty extends BaseTitleBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd_verify;
    }

    @Override
    protected void initView() {
        setTitleText("找回密码");
        // Shows the clear icon only while the phone field has text. It also fires for the debug
        // prefill and after the clear icon empties the field.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        // Debug builds prefill a phone number that passes the check, along with a code.
        if(AppState.DEBUG){
            etPhone.setText("13000000000");
            etCode.setText("1234");
        }
    }

    @OnClick({R.id.iv_clear, R.id.tv_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.tv_code:
                sendSmsCode();
                break;
            case R.id.btn_submit:
                submitVerification();
                break;
        }
    }

    private void submitVerification() {
        // Final locals, so the callback hands the exact values that were checked on to the next
        // screen.
        final String phone = etPhone.getText().toString();
        final String code = etCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
        } else if (phone.length() != 11 || !phone.substring(0, 1).equalsIgnoreCase("1")) {
            ToastUtils.showLong("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入短信验证码");
        } else {
            LoadingDialog.show();
            ApiClient.getInstance().checkSmsCaptcha(code,phone,"2", new SimpleCallBack<List<ResultData>>() {
                @Override
                public void onSuccess(List<ResultData> list) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PHONE_KEY",phone);
                    bundle.putString("SMS_CODE_KEY",code);
                    // Request code 0; onActivityResult handles the result whatever request code it
                    // carries.
                    ActivityNavigator.startActivityForResult(FindPwdVerifyAcitivty.this, FindPwdSettingAcitivty.class, bundle,0);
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

    /**
     * Runs the same phone checks as submitVerification before requesting, so no countdown starts
     * for an invalid number.
     */
    private void sendSmsCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
        } else if (phone.length() != 11 || !phone.substring(0, 1).equalsIgnoreCase("1")) {
            ToastUtils.showLong("请输入正确的手机号");
        } else {
            requestSmsCode(phone);
        }
    }

    public void requestSmsCode(String phone) {
        // The countdown starts before the request so the button locks at once; an error resets it
        // so the user can ask again.
        CommonUtils.startCountdown(this, tvCode);
        ApiClient.getInstance().getSmsCaptcha(phone, "2", new SimpleCallBack<List<ResultData>>() {
            @Override
            public void onSuccess(List<ResultData> list) {
                ToastUtils.showLong("验证码发送成功");
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(error));
                CommonUtils.resetButton(FindPwdVerifyAcitivty.this, tvCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the code FindPwdSettingAcitivty sets after a successful reset; any other result,
        // such as backing out, keeps this screen open.
        if(resultCode == 201){
            ActivityNavigator.finishWithAnim(this);
        }
    }
}
