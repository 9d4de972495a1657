package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.helper.UserCache;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/** The account jobs through their screens: register, log out, log in, change and find the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    static final AppServer SERVER = Host.server();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle(500);
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.settle(3000);
    }

    static Intent next(Activity a, Class<?> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A new phone number of this JVM's own. */
    static String newPhone() {
        String phone;
        do {
            phone = "15" + String.format("%09d", (long) (Math.random() * 1e9));
        } while (SERVER.memberByPhone(phone) != null);
        return phone;
    }

    /** A new member (registered through the API, as the register test does on screen), logged in. */
    static String registered(String password) {
        String phone = newPhone();
        Host.register(phone, password);
        return phone;
    }

    @Test
    public void aNewPhoneRegistersAndIsLoggedIn() {
        String phone = newPhone();
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.tv_code);
        assertEquals("验证码发送成功", Host.lastToast());
        TextView code = reg.findViewById(R.id.tv_code);
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().endsWith("s"));
        type(reg, R.id.et_code, SERVER.smsCode(phone, "1"));
        type(reg, R.id.et_password, "abc12345");
        click(reg, R.id.btn_submit);

        assertEquals("注册成功", Host.lastToast());
        assertEquals("abc12345", SERVER.memberByPhone(phone).get("password").getAsString());
        assertEquals(phone, UserCache.getUser().telephone);
        assertTrue(next(reg, CustomWebviewActivity.class).getStringExtra("WEBVIEW_URL").contains("registerInviteCode"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next(reg, MainActivity.class).getFlags());
    }

    @Test
    public void logOutClearsTheUserAndOpensTheGuide() {
        registered("abc12345");
        assertNotNull(AppState.currentUser);
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.ll_quit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        Host.settle(3000);

        assertNull(AppState.currentUser);
        assertNull(UserCache.getUser());
        assertEquals("", AppApplication.getSpUtils().getString("GT_CLIENT_ID"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next(settings, GuideActivity.class).getFlags());
    }

    @Test
    public void aRefusedLogOutKeepsTheUserAndAnExpiredLoginOpensTheGuide() {
        String phone = registered("abc12345");
        Host.call(cb -> ApiClient.getInstance().logout(cb));
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.ll_quit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
        Host.settle(3000);

        assertEquals("请登录", Host.lastToast());
        assertEquals(phone, AppState.currentUser.telephone);
        assertEquals(phone, UserCache.getUser().telephone);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next(settings, GuideActivity.class).getFlags());
    }

    @Test
    public void logInOpensTheMainScreenAndClosesTheGuide() {
        String phone = registered("abc12345");
        GuideActivity guide = open(GuideActivity.class);
        LoginActivity login = open(LoginActivity.class);
        assertNull(UserCache.getUser());
        click(login, R.id.btn_regist);
        next(login, RegisterActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "abc12345");
        EditText pwd = login.findViewById(R.id.et_password);
        click(login, R.id.iv_hideword);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(login, R.id.iv_hideword);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.btn_submit);

        assertEquals("登录成功", Host.lastToast());
        assertEquals(phone, UserCache.getUser().telephone);
        assertEquals(phone, AppState.currentUser.telephone);
        assertTrue(guide.isFinishing());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next(login, MainActivity.class).getFlags());

        click(login, R.id.tv_contact_service);
        String url = next(login, CustomWebviewActivity.class).getStringExtra("WEBVIEW_URL");
        assertTrue(url, url.startsWith(AppState.heartSettings.h5_url.about));
    }

    @Test
    public void changePasswordFromTheSettings() {
        String phone = registered("abc12345");
        SettingsActivity settings = open(SettingsActivity.class);
        click(settings, R.id.ll_change_pwd);
        next(settings, UpdatePassWordActivity.class);
        UpdatePassWordActivity update = open(UpdatePassWordActivity.class);
        type(update, R.id.et_password, "abc12345");
        type(update, R.id.et_new_password, "xyz98765");
        type(update, R.id.et_new_password_again, "xyz98765");
        click(update, R.id.btn_submit);

        assertEquals("操作成功", Host.lastToast());
        assertEquals("xyz98765", SERVER.memberByPhone(phone).get("password").getAsString());
        assertTrue(update.isFinishing());
    }

    @Test
    public void findThePasswordBySmsThenLogInWithIt() {
        String phone = registered("abc12345");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_find_pwd);
        next(login, FindPwdVerifyAcitivty.class);

        FindPwdVerifyAcitivty verify = open(FindPwdVerifyAcitivty.class);
        type(verify, R.id.et_phone, phone);
        click(verify, R.id.tv_code);
        assertEquals("验证码发送成功", Host.lastToast());
        assertFalse(verify.findViewById(R.id.tv_code).isEnabled());
        type(verify, R.id.et_code, SERVER.smsCode(phone, "2"));
        click(verify, R.id.btn_submit);
        Intent setting = next(verify, FindPwdSettingAcitivty.class);

        FindPwdSettingAcitivty set = open(FindPwdSettingAcitivty.class, setting);
        type(set, R.id.et_new_password, "new_pass1");
        type(set, R.id.et_new_password_again, "new_pass1");
        click(set, R.id.btn_submit);
        assertEquals("操作成功", Host.lastToast());
        assertEquals(201, shadowOf(set).getResultCode());
        shadowOf(verify).receiveResult(setting, 201, null);
        assertTrue(verify.isFinishing());
        assertEquals("new_pass1", SERVER.memberByPhone(phone).get("password").getAsString());

        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "new_pass1");
        click(login, R.id.btn_submit);
        assertEquals("登录成功", Host.lastToast());
    }
}
