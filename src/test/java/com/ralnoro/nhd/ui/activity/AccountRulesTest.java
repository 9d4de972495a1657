package com.ralnoro.nhd.ui.activity;

import static com.ralnoro.nhd.ui.activity.AccountJobsTest.click;
import static com.ralnoro.nhd.ui.activity.AccountJobsTest.newPhone;
import static com.ralnoro.nhd.ui.activity.AccountJobsTest.next;
import static com.ralnoro.nhd.ui.activity.AccountJobsTest.open;
import static com.ralnoro.nhd.ui.activity.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The account screens' rules and their messages, the server's refusals included. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    static {
        // Runs once when the class loads, so every test here shares the same Host.server() setup
        // and seed data.
        Host.server();
    }

    /**
     * Each call keeps the fields typed so far. A test's messages therefore come out in the order
     * the screen checks its inputs.
     */
    private static void submitShows(Activity a, String message) {
        click(a, R.id.btn_submit);
        assertEquals(message, Host.lastToast());
    }

    @Test
    public void logInNeedsAPhoneAndItsPassword() {
        LoginActivity login = open(LoginActivity.class);
        // Checks run in this order: empty phone, then phone format, then empty password, then the
        // server's refusal. "23900000000" has eleven digits and is still refused, so length alone
        // does not pass.
        submitShows(login, "请输入手机号");
        type(login, R.id.et_phone, "23900000000");
        submitShows(login, "请输入正确的手机号");
        type(login, R.id.et_phone, "13900000000");
        submitShows(login, "请输入密码");
        type(login, R.id.et_password, "wrong_pass1");
        submitShows(login, "手机号或密码错误");
    }

    @Test
    public void registerOffersLoginToAKnownPhoneAndChecksCodeAndPassword() {
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_phone, "13900000000");
        click(reg, R.id.tv_code);
        // 13900000000 is already registered, so the code tap asks to log in instead. Confirming
        // the dialog opens login and finishes the register screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        next(reg, LoginActivity.class);
        assertTrue(reg.isFinishing());

        // A phone with no account yet, so the code and password checks are reached instead of the
        // login offer.
        String phone = newPhone();
        reg = open(RegisterActivity.class);
        type(reg, R.id.et_phone, phone);
        submitShows(reg, "请输入短信验证码");
        type(reg, R.id.et_code, "000000");
        submitShows(reg, "请输入密码");
        // Digits only, letters only, and a 4-character mix are all refused with the same message.
        for (String weak : new String[]{"12345678", "abcdefgh", "a1b2"}) {
            type(reg, R.id.et_password, weak);
            submitShows(reg, "请输入6-16位字母数字符合组合密码");
        }
        type(reg, R.id.et_password, "abc12345");
        // Only a well-formed password lets the request reach the server, which refuses code
        // "000000".
        submitShows(reg, "验证码错误");
        // A refused code must leave no account behind for the phone.
        assertNull(AccountJobsTest.SERVER.memberByPhone(phone));
    }

    @Test
    public void findPasswordResetsTheCodeButtonOnARefusalAndChecksTheNewPassword() {
        FindPwdVerifyAcitivty verify = open(FindPwdVerifyAcitivty.class);
        type(verify, R.id.et_phone, newPhone());
        click(verify, R.id.tv_code);
        assertEquals("该手机号未注册", Host.lastToast());
        TextView code = verify.findViewById(R.id.tv_code);
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
        type(verify, R.id.et_phone, "13000000000");
        type(verify, R.id.et_code, "000000");
        submitShows(verify, "验证码错误");
        assertNull(shadowOf(verify).getNextStartedActivity());

        assertTrue(open(FindPwdSettingAcitivty.class).isFinishing());
        assertEquals("参数缺失", Host.lastToast());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdSettingAcitivty.class)
                .putExtra("PHONE_KEY", "13000000000").putExtra("SMS_CODE_KEY", "000000");
        FindPwdSettingAcitivty set = open(FindPwdSettingAcitivty.class, intent);
        submitShows(set, "请输入新密码");
        type(set, R.id.et_new_password, "abc12345");
        submitShows(set, "请再次输入新密码");
        type(set, R.id.et_new_password_again, "abc12346");
        submitShows(set, "两次输入密码不一致");
        type(set, R.id.et_new_password, "12345678");
        type(set, R.id.et_new_password_again, "12345678");
        submitShows(set, "请输入6-16位字母数字符合组合密码");
    }

    @Test
    public void changePasswordNeedsTheRightOldPassword() {
        AccountJobsTest.registered("abc12345");
        UpdatePassWordActivity update = open(UpdatePassWordActivity.class);
        submitShows(update, "请输入原密码");
        type(update, R.id.et_password, "abc12399");
        type(update, R.id.et_new_password, "xyz98765");
        type(update, R.id.et_new_password_again, "xyz98765");
        // "abc12399" differs from the registered "abc12345"; the new passwords match, so only the
        // old one is wrong.
        submitShows(update, "原密码错误");
    }
}
