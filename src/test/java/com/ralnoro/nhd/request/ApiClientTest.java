package com.ralnoro.nhd.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.SettingsCache;
import com.ralnoro.nhd.helper.UserCache;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final AppServer SERVER = Host.server();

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
    public void withASavedTokenTheStartLoadsTheMemberFromTheServer() {
        String login = Host.call(cb -> ApiClient.getInstance().login("13900000000", "test_password", cb));
        User saved = JsonUtils.fromJson(CommonUtils.getResultData(login), User.class);
        saved.nickname = "旧昵称";
        UserCache.saveUser(saved);

        AppInitializer.loadUserInfo();
        assertEquals("旧昵称", AppState.currentUser.nickname);
        until(() -> "测试用户".equals(AppState.currentUser.nickname));
        assertTrue(AppInitializer.isUserInfoLoaded);
        assertEquals(saved.token, AppState.currentUser.token);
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
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:" + closed + "/");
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
            EasyHttp.getInstance().setBaseUrl(SERVER.baseUrl());
        }
    }
}
