package com.ralnoro.nhd.helper;

import com.ralnoro.nhd.callback.Marker;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 生命周期Helper
 */
public class LifecycleHelper {

    //绑定生命周期
    public static <T> com.trello.rxlifecycle2.c_2<T> bindLifecycle(Marker v) {
        if (v instanceof com.trello.rxlifecycle2.components.support.a_2) {
            return ((com.trello.rxlifecycle2.components.support.a_2) v).TD();
        } else if (v instanceof RxFragment) {
            return ((RxFragment) v).TD();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }
}
