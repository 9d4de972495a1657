package com.ralnoro.nhd.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.UserCache;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

/**
 * 修改昵称: saved through member/modify like PersonalUpdateInfoActivity's other fields; event 101
 * refreshes the info screens.
 */
public class PersonalUpdateNameActivity extends BaseTitleBarActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_update_name;
    }

    @Override
    protected void initView() {
        setTitleText("修改昵称");
        // Prefills only when a user is cached and has a nickname. Otherwise the field starts
        // empty.
        if (AppState.currentUser != null && !TextUtils.isEmpty(AppState.currentUser.nickname)) {
            etNickname.setText(AppState.currentUser.nickname);
            // Puts the cursor after the prefilled text, so typing appends to it.
            etNickname.setSelection(etNickname.getText().length());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Trimmed, so input that is only whitespace counts as empty and is rejected below.
        final String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showLong("请输入昵称");
            return;
        }
        LoadingDialog.show();
        // Only the nickname is filled in. The other four profile arguments are passed as empty
        // strings.
        ApiClient.getInstance().modifyProfile(nickname, "", "", "", "", new SimpleCallBack<List<ResultData>>() {
            @Override
            public void onSuccess(List<ResultData> list) {
                // The cached user changes only after the server accepts the name. It is saved
                // before event 101 is posted.
                AppState.currentUser.nickname = nickname;
                UserCache.saveUser(AppState.currentUser);
                EventPoster.postEvent(101, null);
                ToastUtils.showLong("修改成功");
                LoadingDialog.stop();
                ActivityNavigator.finishWithAnim(PersonalUpdateNameActivity.this);
            }

            @Override
            public void onError(ApiException error) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(error));
                LoadingDialog.stop();
            }
        });
    }
}
