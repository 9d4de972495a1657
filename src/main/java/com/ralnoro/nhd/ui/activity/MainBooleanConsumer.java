package com.ralnoro.nhd.ui.activity;

/**
 * Consumer for a boolean result; the value is cast to Boolean, so any other type throws
 * ClassCastException.
 */
final class MainBooleanConsumer implements a.a.f.g {
    private final MainActivity activity;

    private MainBooleanConsumer(MainActivity activity) {
        this.activity = activity;
    }

    private static a.a.f.g create(MainActivity activity) {
        return new MainBooleanConsumer(activity);
    }

    public static a.a.f.g of(MainActivity activity) {
        return new MainBooleanConsumer(activity);
    }

    @Override
    public void accept(Object value) {
        // A null value passes the cast and arrives as a null Boolean, so unboxing it downstream
        // would throw.
        MainActivity.access$6900(activity, (Boolean) value);
    }
}
