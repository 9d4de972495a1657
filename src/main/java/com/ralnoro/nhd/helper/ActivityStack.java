/*
 * Keeps a process-wide, lazily created list of Activities in push order, with the last element as
 * the top. pushActivity appends, getTopActivity reads the end, and popUntil and finishAll keep
 * taking the top and passing it to finishActivity, which finishes it and drops it from the list.
 */
package com.ralnoro.nhd.helper;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;
    /**
     * Stays null until the first pushActivity; every other method but finishLast dereferences it
     * without a check.
     */
    private static Stack<Activity> activityStack;

    private ActivityStack() {
    }

    /**
     * Creates the single instance on the first call and returns that same object after that.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void finishLast() {
        // An empty or never-filled stack has no last Activity to finish.
        Activity activity = activityStack != null && activityStack.size() > 0 ? activityStack.lastElement() : null;
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Stack.remove drops only the first equal entry, and an Activity that is not in the list is
     * still finished.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
            activityStack.remove(activity);
        }
    }

    public Activity getTopActivity() {
        if (activityStack.size() > 0) {
            return activityStack.lastElement();
        } else {
            return null;
        }
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * Matches the exact runtime class, so a subclass of cls does not stop the loop. If no entry
     * matches, every entry is finished and the list ends up empty. Each pass removes one entry, so
     * the loop ends.
     */
    public void popUntil(Class<?> cls) {
        while (true) {
            Activity act = getTopActivity();
            if (act == null) {
                break;
            }
            if (act.getClass().equals(cls)) {
                break;
            }
            finishActivity(act);
        }
    }

    public void finishAll() {
        while (true) {
            Activity act = getTopActivity();
            if (act == null) {
                break;
            }
            finishActivity(act);
        }
    }
}
