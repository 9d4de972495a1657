/*
 * Keeps the user as JSON in shared preferences and reads it back. clearUser writes an empty
 * string, which getUser treats the same as no saved user, so it then returns null.
 */
package com.ralnoro.nhd.helper;

import android.text.TextUtils;

import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.ui.AppApplication;

public class UserCache {

    /**
     * 保存用户信息
     * @param user 用户
     */
    public static void saveUser(User user) {
        // A null user is ignored, so clearing must go through clearUser.
        if (user != null) {
            String json = JsonUtils.toJson(user);
            AppApplication.getSpUtils().put("USER_INFO_CACHE_DATA_KEY", json);
        }
    }

    /**
     * 获取用户信息
     * @return 用户信息
     */
    public static User getUser() {
        User user = null;
        try {
            String json = AppApplication.getSpUtils().getString("USER_INFO_CACHE_DATA_KEY", "");
            if (!TextUtils.isEmpty(json)) {
                user = JsonUtils.fromJson(json, User.class);
            }
        } catch (Exception e) {
            // A stored string that fails to parse also yields null.
            user = null;
        }
        return user;
    }

    /**
     * 清除用户信息
     * @return 清除结果
     */
    public static boolean clearUser() {
        AppApplication.getSpUtils().put("USER_INFO_CACHE_DATA_KEY", "");
        // Returns true without checking the write.
        return true;
    }

}
