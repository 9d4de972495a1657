package com.ralnoro.nhd.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.SettingsCache;
import com.ralnoro.nhd.helper.UserCache;
import com.ralnoro.nhd.ui.activity.GuideActivity;
import com.ralnoro.nhd.ui.activity.LoginActivity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.c.g;
import com.zhouyou.http.e.a_2;
import com.zhouyou.http.model.HttpParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final AppServer SERVER = Host.server();

    /** A callback that keeps what arrives; create it as {@code new Answer<Bean>() {}} so its type is known. */
    static class Answer<T> extends g<T> {
        T data;
        a_2 error;
        boolean done;

        @Override
        public void ev(T t) {
            data = t;
            done = true;
        }

        @Override
        public void a(a_2 e) {
            error = e;
            done = true;
        }

        Answer<T> await() {
            until(() -> done);
            return this;
        }
    }

    /** Runs the main looper until the condition holds (the server's answers arrive through it). */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Host.settle(200);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @After
    public void forgetUser() {
        AppState.currentUser = null;
    }

    @Test
    public void aSignedCallIsUnwrappedIntoItsBeanAndARefusalReachesOnErrorWithTheServersMessage() {
        Answer<User> user = new Answer<User>() {};
        ApiClient.getInstance().login("13000000000", "123456abc", user);
        assertNull(user.await().error);
        assertEquals("13000000000", user.data.telephone);
        assertEquals("小明", user.data.nickname);
        assertFalse(user.data.token.isEmpty());

        Answer<User> refused = new Answer<User>() {};
        ApiClient.getInstance().login("13000000000", "wrong1", refused);
        assertNull(refused.await().data);
        assertEquals(1, refused.error.getCode());
        assertEquals("手机号或密码错误", CommonUtils.toErrorMessage(refused.error));
    }

    @Test
    public void theServerAcceptsTheSignOfBuildCommonParamsAndRefusesAForgedOne() throws Exception {
        HttpParams params = ApiClient.getInstance().buildCommonParams(new HttpParams());
        assertEquals(0, post("index/heart/getHeart", params.urlParamsMap).get("code").getAsInt());
        params.urlParamsMap.put("dtu", "101");
        JsonObject forged = post("index/heart/getHeart", params.urlParamsMap);
        assertEquals(10001, forged.get("code").getAsInt());
        assertEquals("签名错误", forged.get("msg").getAsString());
    }

    private static JsonObject post(String path, Map<String, String> params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        Request request = new Request.Builder().url(SERVER.baseUrl() + path).post(form.build()).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void withASavedTokenTheStartLoadsTheMemberFromTheServer() {
        Answer<User> login = new Answer<User>() {};
        ApiClient.getInstance().login("13900000000", "test_password", login);
        User saved = login.await().data;
        saved.nickname = "旧昵称";
        UserCache.saveUser(saved);

        AppInitializer.loadUserInfo();
        assertEquals("旧昵称", AppState.currentUser.nickname);
        until(() -> "测试用户".equals(AppState.currentUser.nickname));
        assertTrue(AppInitializer.isUserInfoLoaded);
        assertEquals(saved.token, AppState.currentUser.token);
    }

    @Test
    public void code10003OpensTheGuide() {
        LoginActivity top = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppState.currentUser = new User();
        AppState.currentUser.token = "expired";

        Answer<User> member = new Answer<User>() {};
        ApiClient.getInstance().getMemberInfo(member);
        assertEquals(10003, member.await().error.getCode());
        assertEquals("请登录", CommonUtils.toErrorMessage(member.error));
        Intent guide = shadowOf(top).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, guide.getFlags());
    }

    @Test
    public void theHeartbeatComesFromTheServerElseFromTheCacheElseTheDefaults() throws Exception {
        AppState.heartSettings = null;
        AppInitializer.loadSettings();
        until(() -> AppState.heartSettings != null);
        assertEquals(SERVER.baseUrl() + "h5/about", AppState.heartSettings.h5_url.about);
        assertEquals(7000, AppState.heartSettings.countdown);

        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        EasyHttp.XE().gP("http://127.0.0.1:" + closed + "/");
        try {
            AppState.heartSettings = null;
            AppInitializer.loadSettings();
            until(() -> AppState.heartSettings != null);
            assertEquals(SERVER.baseUrl() + "h5/about", AppState.heartSettings.h5_url.about);

            SettingsCache.clearSettings();
            AppState.heartSettings = null;
            AppInitializer.loadSettings();
            until(() -> AppState.heartSettings != null);
            assertEquals("http://www.newsportal.example/index/member/about.html", AppState.heartSettings.h5_url.about);
        } finally {
            EasyHttp.XE().gP(SERVER.baseUrl());
        }
    }
}
