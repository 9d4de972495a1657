/*
 * Keeps a random UUID in shared preferences. getUuid creates and saves one the first time it finds
 * none, and clearUuid empties the value so the next getUuid makes a fresh one.
 */
package com.ralnoro.nhd.helper;

import android.text.TextUtils;

import com.ralnoro.nhd.ui.AppApplication;

import java.util.UUID;

public class UuidCache {

    /**
     * 保存UUID
     * @param uuid 唯一标识
     */
    public static void saveUuid(String uuid) {
        // Empty strings are not stored, so this cannot clear the value.
        if (!TextUtils.isEmpty(uuid)) {
            AppApplication.getSpUtils().put("CONFIG_UUID_CACHE_DATA_KEY", uuid);
        }
    }

    /**
     * 获取uuid，没有时生成并保存
     */
    public static String getUuid() {
        String uuid = "";
        try {
            uuid = AppApplication.getSpUtils().getString("CONFIG_UUID_CACHE_DATA_KEY", "");
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                saveUuid(uuid);
            }
        } catch (Exception e) {
            // On any exception the caller gets an empty string, not a UUID.
            uuid = "";
        }
        return uuid;
    }

    /**
     * 清除UUID
     */
    public static boolean clearUuid() {
        AppApplication.getSpUtils().put("CONFIG_UUID_CACHE_DATA_KEY", "");
        // Returns true without checking the write.
        return true;
    }

}
