// Stand-in for ImmersionBar 2.x (library not served): the fluent status/navigation bar setup,
// kept as a no-op so the activity keeps the theme's bars.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColor) {
        return this;
    }

    public ImmersionBar barColor(int barColor) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    /**
     * Does nothing here, while ImmersionBar's init applies the chained settings.
     */
    public void init() {
    }
}
