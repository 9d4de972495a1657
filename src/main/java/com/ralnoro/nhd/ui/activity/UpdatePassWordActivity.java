package com.ralnoro.nhd.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 修改密码: the old password, then the new one twice with the rules of FindPwdSettingAcitivty.
 */
public class UpdatePassWordActivity extends BaseTitleBarActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain;
    @BindView(R.id.iv_hideword)
    ImageView ivHideword;
    @BindView(R.id.iv_hideword_new)
    ImageView ivHidewordNew;
    @BindView(R.id.iv_hideword_new_again)
    ImageView ivHidewordNewAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView() {
        setTitleText("修改密码");
    }

    /**
     * Each eye icon toggles only its own field. The three fields are independent.
     */
    @OnClick({R.id.iv_hideword, R.id.iv_hideword_new, R.id.iv_hideword_new_again, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hideword:
                FindPwdSettingAcitivty.togglePasswordVisibility(etPassword, ivHideword);
                break;
            case R.id.iv_hideword_new:
                FindPwdSettingAcitivty.togglePasswordVisibility(etNewPassword, ivHidewordNew);
                break;
            case R.id.iv_hideword_new_again:
                FindPwdSettingAcitivty.togglePasswordVisibility(etNewPasswordAgain, ivHidewordNewAgain);
                break;
            case R.id.btn_submit:
                submitPassword();
                break;
        }
    }

    /**
     * Checks run in order: old password, new, repeat, match, rule. Only the first failure is
     * toasted, and the old password is checked only for emptiness.
     */
    private void submitPassword() {
        String oldPwd = etPassword.getText().toString();
        String pwd = etNewPassword.getText().toString();
        String pwd2 = etNewPasswordAgain.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showLong("请输入原密码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入新密码");
        } else if (TextUtils.isEmpty(pwd2)) {
            ToastUtils.showLong("请再次输入新密码");
        } else if (!pwd.equals(pwd2)) {
            ToastUtils.showLong("两次输入密码不一致");
        } else if (!pwd.matches(FindPwdSettingAcitivty.PASSWORD_RULE)) {
            ToastUtils.showLong("请输入6-16位字母数字符合组合密码");
        } else {
            LoadingDialog.show();
            // Both new-password copies are sent, though they are already equal at this point.
            ApiClient.getInstance().modifyPassword(oldPwd, pwd, pwd2, new SimpleCallBack<List<ResultData>>() {
                @Override
                public void onSuccess(List<ResultData> list) {
                    // The dialog is stopped before the screen finishes. An error keeps the screen
                    // and its input for another try.
                    LoadingDialog.stop();
                    ToastUtils.showLong("操作成功");
                    ActivityNavigator.finishWithAnim(UpdatePassWordActivity.this);
                }

                @Override
                public void onError(ApiException error) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(error));
                    LoadingDialog.stop();
                }
            });
        }
    }
}
