package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.User;
import com.umeng.socialize.UMShareAPI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.addapp.pickers.picker.WheelPicker;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Editing the profile: nickname, avatar, pickers and WeChat binding, each test with a new account.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalUpdateInfoActivityTest {

    private static int nextPhone = 0;

    private User user;
    private PersonalUpdateInfoActivity activity;

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void start() {
        // Services are bound before registering, as the main screen's own setup does.
        Host.bindServices();
        // A new phone per test keeps each profile at its defaults, e.g. 13796000000, then
        // 13796000001.
        user = Host.register("1379600" + String.format("%04d", nextPhone++), "info123abc");
    }

    private void open() {
        activity = Robolectric.buildActivity(PersonalUpdateInfoActivity.class).setup().get();
        Host.settle(1500);
    }

    private JsonObject member() {
        return Host.server().memberByPhone(user.telephone);
    }

    private void pick() {
        // Submits the shown picker's current selection, then lets the update request settle.
        WheelPicker.getShown().submit();
        Host.settle(1500);
    }

    @Test
    public void nicknameChangeReachesTheServerAndTheMineHeader() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(2000);
        Host.clickTab((CommonTabLayout) main.findViewById(R.id.tl_navigation), 2);
        Host.settle(2000);
        main.findViewById(R.id.tv_name).performClick();
        activity = Host.next(main, PersonalUpdateInfoActivity.class);
        Host.settle(1500);
        // A new account's nickname is 点友 followed by its member id.
        assertEquals("点友" + user.member_id, Host.text(activity.getWindow().getDecorView(), R.id.tv_nick_name));
        // The phone is masked as its first three and last three digits around six stars, e.g.
        // 13796000001 gives 137******001.
        assertEquals(user.telephone.substring(0, 3) + "******" + user.telephone.substring(8), Host.text(activity.getWindow().getDecorView(), R.id.tv_phone));
        assertEquals("未绑定", ((TextView) activity.findViewById(R.id.tv_wechat)).getHint().toString());

        activity.findViewById(R.id.ll_nick_name).performClick();
        PersonalUpdateNameActivity name = Host.next(activity, PersonalUpdateNameActivity.class);
        ((EditText) name.findViewById(R.id.et_nickname)).setText("钱包主人");
        name.findViewById(R.id.btn_submit).performClick();
        Host.settle(2000);
        assertEquals("修改成功", Host.lastToast());
        assertTrue(name.isFinishing());
        assertEquals("钱包主人", member().get("nickname").getAsString());
        assertEquals("钱包主人", Host.text(activity.getWindow().getDecorView(), R.id.tv_nick_name));
        // The rename also reaches the Mine header on the main screen, not only this screen.
        assertEquals("钱包主人", Host.text(main.getWindow().getDecorView(), R.id.tv_name));
    }

    @Test
    public void avatarUploadChangesTheAvatarUrl() throws Exception {
        open();
        activity.findViewById(R.id.ll_update_head).performClick();
        Host.settle(500);
        // Without camera permission no picker is waiting, so delivering a result returns false.
        assertFalse(PictureSelector.deliverResult(Collections.<LocalMedia>emptyList()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.ll_update_head).performClick();
        // With permission the picker is open, and an empty selection leaves the avatar as "".
        assertTrue(PictureSelector.deliverResult(Collections.<LocalMedia>emptyList()));
        Host.settle(500);
        assertEquals("", member().get("avatar").getAsString());
        activity.findViewById(R.id.ll_update_head).performClick();
        File picked = File.createTempFile("avatar", ".png");
        // The first four bytes of the PNG signature, so the file reads as a PNG.
        Files.write(picked.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia(picked.getPath(), 0, 1, "image/png");
        media.setCompressPath(picked.getPath());
        assertTrue(PictureSelector.deliverResult(Collections.singletonList(media)));
        Host.settle(2000);
        String avatar = member().get("avatar").getAsString();
        assertTrue(avatar.startsWith(Host.server().baseUrl() + "upload/"));
        // The uploaded URL is also stored on the current user held in AppState.
        assertEquals(avatar, AppState.currentUser.avatar);
    }

    @Test
    public void pickersSendTheChoiceAndKeepBirthBetween1960AndEighteenYearsAgo() {
        open();
        Calendar now = Calendar.getInstance();
        // The picker starts from the stored birth, so a future date tests the upper bound: it
        // becomes today's month and day, 18 years back.
        AppState.currentUser.birth = "2099-12-31";
        activity.findViewById(R.id.ll_age).performClick();
        pick();
        assertEquals(String.format("%d-%02d-%02d", now.get(Calendar.YEAR) - 18, now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH)), member().get("birth").getAsString());
        // A birth before 1960 becomes 1960-01-01.
        AppState.currentUser.birth = "1950-03-03";
        activity.findViewById(R.id.ll_age).performClick();
        pick();
        assertEquals("1960-01-01", member().get("birth").getAsString());

        activity.findViewById(R.id.ll_sex).performClick();
        pick();
        // Submitting the sex picker unchanged sends 1, shown as 男.
        assertEquals(1, member().get("sex").getAsInt());
        assertEquals("男", Host.text(activity.getWindow().getDecorView(), R.id.tv_sex));
        activity.findViewById(R.id.ll_job).performClick();
        pick();
        assertEquals("程序员", member().get("career").getAsString());
        assertEquals("程序员", Host.text(activity.getWindow().getDecorView(), R.id.tv_job));
        activity.findViewById(R.id.ll_education).performClick();
        pick();
        assertEquals("高中", member().get("education").getAsString());
        assertEquals("修改成功", Host.lastToast());
    }

    @Test
    public void wechatRowBindsTheAuthorisedAccountAndAsksBeforeRebinding() {
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "wx-" + user.member_id);
        wechat.put("name", "微信昵称");
        wechat.put("profile_image_url", Host.server().baseUrl() + "img/wx.png");
        // Sets the authorisation result that the WeChat login returns. It is cleared in finally so
        // other tests get none.
        UMShareAPI.setAuthResult(wechat);
        try {
            open();
            activity.findViewById(R.id.ll_wechat).performClick();
            Host.settle(2000);
            assertEquals("绑定成功", Host.lastToast());
            assertEquals(1, member().get("is_bind_wx").getAsInt());
            assertEquals("微信昵称", Host.text(activity.getWindow().getDecorView(), R.id.tv_wechat));

            wechat.put("name", "新微信");
            // Once bound, the row asks before rebinding, and ll_sure confirms it with the new
            // name.
            activity.findViewById(R.id.ll_wechat).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_sure).performClick();
            Host.settle(2000);
            assertEquals("新微信", member().get("wx_nickname").getAsString());
            assertEquals("新微信", Host.text(activity.getWindow().getDecorView(), R.id.tv_wechat));
        } finally {
            UMShareAPI.setAuthResult(null);
        }
    }
}
