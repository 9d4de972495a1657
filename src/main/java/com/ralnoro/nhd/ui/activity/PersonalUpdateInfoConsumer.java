/*
 * RxJava Consumer that hands an emitted permission result to
 * PersonalUpdateInfoActivity.onCameraPermissionResult after casting it to Boolean.
 */
package com.ralnoro.nhd.ui.activity;

import io.reactivex.functions.Consumer;

final class PersonalUpdateInfoConsumer implements Consumer {
    private final PersonalUpdateInfoActivity activity;

    private PersonalUpdateInfoConsumer(PersonalUpdateInfoActivity activity) {
        this.activity = activity;
    }

    private static Consumer createInstance(PersonalUpdateInfoActivity activity) {
        return new PersonalUpdateInfoConsumer(activity);
    }

    public static Consumer create(PersonalUpdateInfoActivity activity) {
        return new PersonalUpdateInfoConsumer(activity);
    }

    @Override
    public void accept(Object value) {
        try {
            // A non-Boolean value throws ClassCastException here, which is rethrown like any other
            // throwable.
            activity.onCameraPermissionResult((Boolean) value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked ones
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
