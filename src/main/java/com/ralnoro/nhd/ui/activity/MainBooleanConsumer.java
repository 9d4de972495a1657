/*
 * RxJava Consumer that turns each emitted value into a call to startLocation on the MainActivity
 * given to of.
 */
package com.ralnoro.nhd.ui.activity;

final class MainBooleanConsumer implements io.reactivex.functions.Consumer {
    private final MainActivity activity;

    private MainBooleanConsumer(MainActivity activity) {
        this.activity = activity;
    }

    private static io.reactivex.functions.Consumer create(MainActivity activity) {
        return new MainBooleanConsumer(activity);
    }

    public static io.reactivex.functions.Consumer of(MainActivity activity) {
        return new MainBooleanConsumer(activity);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The value is cast to Boolean, so any other emitted type throws ClassCastException out of
        // accept.
        activity.startLocation((Boolean) value);
    }
}
