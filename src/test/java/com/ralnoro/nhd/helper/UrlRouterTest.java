package com.ralnoro.nhd.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.ui.activity.AuthorPageActivity;
import com.ralnoro.nhd.ui.activity.CustomWebviewActivity;
import com.ralnoro.nhd.ui.activity.ImagePreviewActivity;
import com.ralnoro.nhd.ui.activity.LoginActivity;
import com.ralnoro.nhd.ui.activity.NewsDetailActivity;
import com.ralnoro.nhd.ui.widget.CustomBridgeWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The page's calls into the app: each bridge handler and UrlRouter route reaching its screen or server call. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    private final List<Integer> events = new ArrayList<>();
    private CustomWebviewActivity page;
    private CustomBridgeWebView web;

    @Subscribe
    public void onEvent(PostEvent event) {
        events.add(event.what);
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebviewActivity.class)
                .putExtra("WEBVIEW_URL", Host.server().baseUrl() + "h5/invite");
        page = Robolectric.buildActivity(CustomWebviewActivity.class, intent).setup().get();
        web = page.findViewById(R.id.web);
    }

    private Intent route(String url) {
        web.handle("route", url, null);
        Host.settle(1500);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void routesReachTheirScreens() {
        open();
        Intent next = route("app://tools?target=openview&value=1001");
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("NEWS_ID_KEY"));
        next = route(Host.server().baseUrl() + "index/detail/1002.html");
        assertEquals("1002", next.getStringExtra("NEWS_ID_KEY"));
        next = route("app://goto?target=wemedia&value=101");
        assertEquals(AuthorPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("AUTHOR_ID_KEY"));

        next = route("app://tools?target=viewpics&value=a.png,b.png&index=1");
        assertEquals(ImagePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a.png,b.png", next.getStringExtra("imagePath"));
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
        assertTrue(!preview.isFinishing());
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.pager)).getCurrentItem());

        next = route("app://tools?target=login");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void followAndCoinTipsReachTheServer() {
        Host.login("13900000000", "test_password");
        open();
        EventBus.getDefault().register(this);
        route("app://call?target=attention&value=102,103");
        EventBus.getDefault().unregister(this);
        assertEquals("关注成功", Host.lastToast());
        assertTrue(events.contains(107));

        route("app://tools?target=coinTips&value=20&message=" + "分享奖励");
        assertEquals("分享奖励", Host.lastToast());
    }

    @Test
    public void contactsAreReadSyncedAndHandedBack() {
        Host.login("13000000000", "123456abc");
        open();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        String[] answer = new String[1];
        web.handle("getContacts", "", data -> answer[0] = data);
        Host.settle(1000);
        assertEquals(null, answer[0]);  // no permission: nothing read

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        web.handle("getContacts", "", data -> answer[0] = data);
        Host.settle(3000);
        assertEquals("[{\"phone\":\"13811112222\",\"name\":\"张三\"}]", answer[0]);
        assertEquals(answer[0], Host.server().memberByPhone("13000000000").get("contacts").getAsString());
    }

    @Test
    public void savingAnImageReportsTheResult() {
        open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        web.handle("saveImage", Host.server().baseUrl() + "img/a.png", null);
        Host.settle(3000);
        assertEquals("保存成功", Host.lastToast());
    }

    /** The phone's address book: one contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"张三", "13811112222"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
