/*
 * Lets PopupManager post its dismissal to a Handler: wrap binds one manager, and run calls
 * dismissNow, which dismisses that manager's PopupWindow.
 */
package com.ralnoro.nhd.ui.widget;

final class DismissRunnable implements Runnable {
    private final PopupManager target;

    private DismissRunnable(PopupManager target) {
        this.target = target;
    }

    private static Runnable wrapPrivate(PopupManager target) {
        return new DismissRunnable(target);
    }

    public static Runnable wrap(PopupManager target) {
        return new DismissRunnable(target);
    }

    public void run() {
        target.dismissNow();
    }
}
