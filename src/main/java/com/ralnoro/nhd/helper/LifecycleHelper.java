/*
 * Picks the rxlifecycle2 transformer for a Marker: an RxAppCompatActivity or RxFragment yields its
 * bindToLifecycle() result, tying streams to that screen's lifecycle, and any other Marker throws
 * IllegalArgumentException.
 */
package com.ralnoro.nhd.helper;

import com.ralnoro.nhd.callback.Marker;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * 生命周期Helper
 */
public class LifecycleHelper {

    //绑定生命周期
    public static <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindLifecycle(Marker v) {
        if (v instanceof com.trello.rxlifecycle2.components.support.RxAppCompatActivity) {
            return ((com.trello.rxlifecycle2.components.support.RxAppCompatActivity) v).bindToLifecycle();
        } else if (v instanceof RxFragment) {
            return ((RxFragment) v).bindToLifecycle();
        } else {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
    }
}
