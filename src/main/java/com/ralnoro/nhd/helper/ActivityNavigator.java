package com.ralnoro.nhd.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnoro.nhd.R;

/** Activity导航工具类 - 统一管理页面跳转动画 */
public class ActivityNavigator {

    /** 请求码 */
    public static final int REQUEST_CODE = 1000;

    /**
     * 启动Activity（从右边进入）
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     */
    public static void startActivity(Activity activity, Class<?> targetClass) {
        // Passes -1 for requestCode and flags, so the Intent starts with plain startActivity and
        // keeps its default flags.
        startActivityFull(
                activity, targetClass, null, -1, -1, R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 启动Activity并带请求码
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     * @param bundle 携带参数
     * @param requestCode 请求码
     */
    public static void startActivityForResult(
            Activity activity, Class<?> targetClass, Bundle bundle, int requestCode) {
        // A negative requestCode falls back to plain startActivity, so no result comes back to the
        // caller.
        startActivityFull(
                activity,
                targetClass,
                bundle,
                requestCode,
                -1,
                R.anim.in_from_right,
                R.anim.out_to_left);
    }

    /**
     * 启动Activity（自定义动画）
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void startActivityWithAnim(
            Activity activity, Class<?> targetClass, int enterAnim, int exitAnim) {
        startActivityFull(activity, targetClass, null, -1, -1, enterAnim, exitAnim);
    }

    /**
     * 启动Activity（带Flags和自定义动画）
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     * @param flags Intent Flags
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void startActivityWithFlagAnim(
            Activity activity, Class<?> targetClass, int flags, int enterAnim, int exitAnim) {
        // The given flags replace all Intent flags; passing exactly -1 means no flags are set.
        startActivityFull(activity, targetClass, null, -1, flags, enterAnim, exitAnim);
    }

    /**
     * 启动Activity（带请求码和自定义动画）
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     * @param bundle 携带参数
     * @param requestCode 请求码
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void startActivityForResultWithAnim(
            Activity activity,
            Class<?> targetClass,
            Bundle bundle,
            int requestCode,
            int enterAnim,
            int exitAnim) {
        startActivityFull(activity, targetClass, bundle, requestCode, -1, enterAnim, exitAnim);
    }

    /**
     * 完整的Activity启动方法
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     * @param bundle 携带参数
     * @param requestCode 请求码
     * @param flags Intent Flags
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void startActivityFull(
            Activity activity,
            Class<?> targetClass,
            Bundle bundle,
            int requestCode,
            int flags,
            int enterAnim,
            int exitAnim) {
        // -1 in requestCode or flags is the "not used" value; callers passing any other negative
        // requestCode also get a plain start.
        Intent intent = new Intent(activity, targetClass);

        // 设置携带参数
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // 设置Flags
        if (flags != -1) {
            // setFlags overwrites rather than adds, so any flag set on this Intent earlier is
            // lost.
            intent.setFlags(flags);
        }

        // 启动Activity
        if (requestCode >= 0) {
            // Only requestCode values of 0 or above deliver a result to the calling Activity.
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }

        // 设置动画
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 结束Activity（带退出动画）
     *
     * @param activity 当前Activity
     */
    public static void finishWithAnim(Activity activity) {
        // Uses the reverse pair of the default start animations, so going back slides out to the
        // right.
        finishWithTransition(activity, R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 结束Activity（自定义动画）
     *
     * @param activity 当前Activity
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void finishWithTransition(Activity activity, int enterAnim, int exitAnim) {
        // overridePendingTransition has to follow finish(), otherwise the system's default exit
        // animation is used.
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 返回结果并结束Activity
     *
     * @param activity 当前Activity
     * @param resultCode 结果码
     * @param bundle 返回参数
     */
    public static void setResultAndFinish(Activity activity, int resultCode, Bundle bundle) {
        setResultAndFinishWithAnim(
                activity, resultCode, bundle, R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 返回结果并结束Activity（自定义动画）
     *
     * @param activity 当前Activity
     * @param resultCode 结果码
     * @param bundle 返回参数
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void setResultAndFinishWithAnim(
            Activity activity, int resultCode, Bundle bundle, int enterAnim, int exitAnim) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // setResult must come before finish(), or the caller gets no result data. An empty Intent
        // is still sent when bundle is null.
        activity.setResult(resultCode, intent);
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 启动Activity（从左边进入右边退出）
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     */
    public static void startActivitySlide(Activity activity, Class<?> targetClass) {
        // Despite the name, this goes through the CLEAR_TOP path, so activities above an existing
        // target instance are closed.
        startActivityClearTop(
                activity, targetClass, null, R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 启动Activity（从左边进入右边退出，带参数）
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     * @param bundle 携带参数
     */
    public static void startActivityWithBundleSlide(
            Activity activity, Class<?> targetClass, Bundle bundle) {
        startActivityClearTop(activity, targetClass, bundle, R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 启动Activity（以FLAG_ACTIVITY_CLEAR_TOP启动，清除目标Activity之上的Activity）
     *
     * @param activity 当前Activity
     * @param targetClass 目标Activity
     * @param bundle 携带参数
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     */
    public static void startActivityClearTop(
            Activity activity, Class<?> targetClass, Bundle bundle, int enterAnim, int exitAnim) {
        Intent intent = new Intent(activity, targetClass);
        // With both flags an existing target is brought to the top and reused, not recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Always a plain start; this path never returns a result.
        activity.startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}
