package com.ralnoro.nhd.helper;

import com.ralnoro.nhd.data.bean.Status;

import java.util.ArrayList;
import java.util.List;

public class DataGenerator {

    public static List<Status> createItems(int count) {
        List<Status> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new Status());
        }
        return items;
    }
}
