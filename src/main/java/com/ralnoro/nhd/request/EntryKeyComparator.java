/*
 * A raw Comparator singleton that orders Map entries by String key through
 * ApiClient.compareEntryKeys; computeSign uses it before hashing.
 */
package com.ralnoro.nhd.request;

import java.util.Comparator;
import java.util.Map;

final class EntryKeyComparator implements Comparator {
    private static final EntryKeyComparator instance = new EntryKeyComparator();

    private EntryKeyComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return ApiClient.compareEntryKeys((Map.Entry) o1, (Map.Entry) o2);
    }
}
