/*
 * Keeps a newest-first list of search keywords as a JSON string under one SharedPreferences key,
 * capped at 10 entries on every save. An empty stored string means there is no history.
 */
package com.ralnoro.nhd.helper;

import android.text.TextUtils;

import com.ralnoro.nhd.ui.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class SearchHistory {

    //增加搜索历史，新增先判断是否之前存在
    public static void addSearchHistory(String key) {
        // Empty keys are ignored. A key equal to an existing one, ignoring case, is not added and
        // not re-saved, so the old entry keeps its place.
        if (!TextUtils.isEmpty(key)) {
            List<String> keys = loadSearchHistory();
            if (keys == null) {
                keys = new ArrayList<>();
            }
            boolean exist = false;
            if (keys.size() > 0) {
                for (int i = 0; i < keys.size(); i++) {
                    if (keys.get(i).equalsIgnoreCase(key)) {
                        exist = true;
                        break;
                    }
                }
            }
            if (!exist) {
                keys.add(0, key);
                saveSearchHistory(keys);
            }
        }
    }

    //保存搜索历史，最多保存10条
    public static void saveSearchHistory(List<String> keys) {
        if (keys != null) {
            List<String> newest = new ArrayList<>();
            // Only the first 10 entries are kept. For example, adding to a full list of 10 at
            // index 0 gives 11, and the oldest, last entry is dropped.
            if (keys.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    newest.add(keys.get(i));
                }
            } else {
                newest.addAll(keys);
            }
            String json = JsonUtils.toJson(newest);
            AppApplication.getSpUtils().put("SEARCH_HISTORY_CACHE_DATA_KEY", json);
        }
    }

    public static List<String> loadSearchHistory() {
        String json = AppApplication.getSpUtils().getString("SEARCH_HISTORY_CACHE_DATA_KEY", "");
        if (!TextUtils.isEmpty(json)) {
            // Returns null rather than an empty list when nothing is stored.
            return JsonUtils.fromJsonList(json, String.class);
        }
        return null;
    }

    //清除搜索历史
    public static boolean clearSearchHistory() {
        AppApplication.getSpUtils().put("SEARCH_HISTORY_CACHE_DATA_KEY", "");
        return true;
    }

    //删除单个搜索历史
    public static boolean removeSearchHistory(int pos) {
        List<String> keys = loadSearchHistory();
        if (keys == null) {
            keys = new ArrayList<>();
        }
        // A pos at or past the end changes nothing; the method returns true either way.
        if (keys.size() > pos) {
            keys.remove(pos);
            saveSearchHistory(keys);
        }
        return true;
    }

}
