package com.ralnoro.nhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.defense.EmulatorDetectorService;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.UserCache;
import com.ralnoro.nhd.request.ApiClient;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.c.g;
import com.zhouyou.http.exception.ApiException;

import appserver.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** What the Android host does that Robolectric leaves to the test: bound services and a running main looper. */
public final class Host {

    /**
     * Shared by every test in the JVM and created on first use.
     */
    private static AppServer server;

    private Host() {
    }

    /**
     * The server stand-in on a free loopback port, started once per test JVM, with the app pointed at it.
     * Call it from {@code @BeforeClass}, so the application's onCreate already
     * talks to it.
     */
    public static synchronized AppServer server() {
        if (server == null) {
            try {
                // Port 0 makes the server pick a free port.
                server = AppServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Done on every call, not only the first, so both the property and EasyHttp point at this
        // server.
        System.setProperty("nhd.api.base", server.baseUrl());
        EasyHttp.getInstance().setBaseUrl(server.baseUrl());
        return server;
    }

    /** Logs a member in through ApiClient.login and keeps the user as LoginActivity does. */
    public static User login(String phone, String password) {
        String answer = call(callback -> ApiClient.getInstance().login(phone, password, callback));
        // null means no answer came within 10 s, and it is refused before isSuccess sees it.
        if (answer == null || !CommonUtils.isSuccess(answer)) {
            throw new IllegalStateException("login refused: " + answer);
        }
        User user = JsonUtils.fromJson(CommonUtils.getResultData(answer), User.class);
        UserCache.saveUser(user);
        AppInitializer.loadUserInfo();
        settle(3000);
        return user;
    }

    /** Binds services the way the system would: bindService hands the service's own binder to the caller. */
    public static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service. Its onBind binder is what later bindService callers
        // receive.
        EmulatorDetectorService service = Robolectric.setupService(EmulatorDetectorService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EmulatorDetectorService.class),
                service.onBind(new Intent(app, EmulatorDetectorService.class)));
    }

    /** Lets the main looper run until posted work and the server's answers settle (at most maxMillis). */
    public static void settle(long maxMillis) {
        // Returns once the looper has stayed idle for more than 700 ms, or when maxMillis runs
        // out. For example, settle(3000) with no work returns after about 730 ms.
        long quietSince = System.currentTimeMillis();
        long end = quietSince + maxMillis;
        while (System.currentTimeMillis() < end) {
            // Checked before idle(), since after it the looper would always look idle.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 700) {
                return;
            }
            try {
                // The sleep gives other threads, such as server answers, time to post to the
                // looper.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The text of the last toast shown (ToastUtils puts it in a TextView of the toast's view), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with its own view has no text of its own, so the first TextView inside the
        // view is used.
        return text != null && !text.isEmpty() ? text : textIn(toast.getView());
    }

    /**
     * Depth-first. It returns the first TextView's text, even if empty, or null when there is none
     * or the view is null.
     */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The activity that {@code from} started last, checked to be a {@code type}, set up as the system would, once it settles. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if from started nothing or started an activity of another class.
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        settle(2000);
        return next;
    }

    /** The list fragment the pager shows now. */
    public static com.ralnoro.nhd.ui.fragment.NewsListFragment page(android.support.v4.view.ViewPager pager) {
        android.support.v4.view.PagerAdapter a = pager.getAdapter();
        int i = pager.getCurrentItem();
        // Any other adapter type throws ClassCastException.
        return (com.ralnoro.nhd.ui.fragment.NewsListFragment) (a instanceof android.support.v4.app.FragmentPagerAdapter
                ? ((android.support.v4.app.FragmentPagerAdapter) a).getItem(i) : ((android.support.v4.app.FragmentStatePagerAdapter) a).getItem(i));
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits (at most 10 s) for the settings the app asks for at start (heartbeat), as they have long arrived before a user gets far. */
    public static void awaitSettings() {
        // Polls in settles of 100 ms and gives up after 10 s, even if heartSettings is still null.
        for (long end = System.currentTimeMillis() + 10000; com.ralnoro.nhd.app.AppState.heartSettings == null && System.currentTimeMillis() < end; ) {
            settle(100);
        }
    }

    /** Tab i of a tab layout (its tabs are the TextViews of its first child). */
    public static TextView tab(ViewGroup tabLayout, int i) {
        // The first child is the tab strip, and its children are the tabs.
        return (TextView) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
    }

    public static String textOf(ViewGroup tabLayout, int i) {
        return tab(tabLayout, i).getText().toString();
    }

    public static void clickTab(ViewGroup tabLayout, int i) {
        tab(tabLayout, i).performClick();
        settle(300);
    }

    /** Registers a new member through ApiClient (SMS code read off the server stand-in), then logs it in. */
    public static User register(String phone, String password) {
        // The type "1" must match the one passed to smsCode, or the code read back belongs to
        // another request.
        call(callback -> ApiClient.getInstance().getSmsCaptcha(phone, "1", callback));
        call(callback -> ApiClient.getInstance().register(phone, password, server().smsCode(phone, "1"), callback));
        return login(phone, password);
    }

    /** The item view at an adapter position of a list (laid out first, so rows the adapter just got exist). */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        // A 5000 px tall viewport, so rows that far down get laid out.
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets a pending user load settle, then forgets the user as SettingsActivity's log-out does. */
    public static void logout() {
        // Settles first, so a user load still in flight cannot set currentUser again after it is
        // cleared.
        settle(1000);
        com.ralnoro.nhd.app.AppState.currentUser = null;
        UserCache.clearUser();
    }

    /** Runs one ApiClient call given the callback and returns its raw answer ("" on error), e.g. to set up server data. */
    public static String call(java.util.function.Consumer<g<String>> request) {
        // Stays null until a callback runs. Success stores the answer and an error stores "".
        String[] answer = new String[1];
        request.accept(new g<String>() {
            @Override
            public void ev(String result) {
                answer[0] = result;
            }

            @Override
            public void a(ApiException e) {
                answer[0] = "";
            }
        });
        // Waits up to 10 s. A timeout returns null, which callers can tell apart from an error's
        // "".
        for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; ) {
            settle(100);
        }
        return answer[0];
    }

    /** The texts of every toast shown so far in this test, oldest first. */
    public static java.util.List<String> toasts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast without a view yields null in the list.
            texts.add(textIn(toast.getView()));
        }
        return texts;
    }
}
