/*
 * Static helpers shared across the app: they read the JSON response envelope, turn errors into
 * user-facing text, and format durations, relative times and masked phone numbers. They also drive
 * a 60-second verification-code countdown on a TextView and launch share, market and payment-app
 * intents. They clear WebView cookies and decode Base64 images as well. Only the countdown keeps
 * state: one static subscription that startCountdown sets and resetButton disposes. resetButton
 * runs both when the countdown completes and whenever callers invoke it directly.
 */
package com.ralnoro.nhd.helper;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Result;
import com.ralnoro.nhd.ui.AppApplication;
import com.zhouyou.http.exception.ApiException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 转自定义错误消息
     * @param error 错误对象
     * @return 错误消息
     */
    public static String toErrorMessage(ApiException error){
        if (error!=null){
            // Code 10003 is turned into a login prompt. Two known messages are replaced with
            // friendlier text, every other message passes through unchanged, and a null error
            // gives the generic failure text.
            if(error.getCode()==10003){
                return "请登录";
            }else if(error.getMessage().equalsIgnoreCase("无法解析该域名")){
                return  "加载失败，请检测网络是否正常";
            }else if(error.getMessage().equalsIgnoreCase("NullPointerException")){
                return  "加载失败";

            }

             return  error.getMessage();
        }

        return "操作失败";
    }

    /**
     * 判断响应结果是否成功
     * 
     * @param result 响应内容
     * @return true，成功
     */
    public static boolean isSuccess(String result) {
        try {
            // A response counts as successful only when it parses and its code is 0; a parse
            // exception or a null result gives false.
            Result res = JsonUtils.fromJson(result, Result.class);
            return res != null && res.getCode() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取响应结果内的消息
     * 
     * @param result 响应内容
     * @return 消息
     */
    public static String getResultMessage(String result) {
        String message = "操作失败";
        try {
            Result res = JsonUtils.fromJson(result, Result.class);
            // A blank or missing msg keeps the generic failure text, and so does any parse
            // exception.
            if (res != null && !TextUtils.isEmpty(res.getMsg())) {
                message = res.getMsg();
            }
        } catch (Exception e) {
            message = "操作失败";
        }
        return message;
    }

    /**
     * 获取响应结果内的数据
     * 
     * @param result 响应内容
     * @return 数据的json字符串
     */
    public static String getResultData(String result) {
        String message = "";
        try {
            Result res = JsonUtils.fromJson(result, Result.class);
            // The data field is serialised back to a JSON string, so callers parse it again into
            // their own type; missing data or a parse failure gives an empty string.
            if (res != null && res.getData() != null) {
                message = JsonUtils.toJson(res.getData());
            }
        } catch (Exception e) {
            message = "";
        }
        return message;
    }

    /***
     * 隐藏手机号中间部分，只保留前三位和后三位
     * 
     * @param phone 手机号码
     * @return 处理后的手机号码
     */
    public static String maskPhone(String phone) {
        // Only 11-character strings are masked, keeping the first and last three characters, so
        // "13812345678" becomes "138******678". Null, empty and other lengths are returned
        // unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            phone = phone.substring(0, 3) + "******"
                    + phone.substring(phone.length() - 3, phone.length());
        }
        return phone;
    }

    // 倒计时定时器
    private static Disposable countdownDisposable = null;

    /**
     * 开始一个60秒的倒计时
     *
     * @param context 上下文
     * @param view textview
     */
    public static void startCountdown(final Context context, final TextView view) {
        // interval(0, 1s) emits 0, 1, … starting immediately, take(61) stops after the 61st tick,
        // and map turns 0..60 into 60..0. The label therefore shows "60s" down to "0s", and then
        // onComplete resets the button.
        countdownDisposable = Observable // 倒计时60秒
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                // 相减
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60L - aLong;
                    }
                }).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    // Runs on the calling thread at subscription time, so the button is disabled
                    // before the first tick reaches the main thread.
                    view.setEnabled(false);
                    view.setTextColor(0xffcccccc);
                }
            })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long t) throws Exception {
                                view.setText(t + "s");
                                view.setEnabled(false);
                                view.setTextColor(0xffcccccc);
                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        },

                        new Action() {
                            @Override
                            public void run() throws Exception {
                                CommonUtils.resetButton(context, view);
                            }
                        });
    }

    /**
     * 初始化按钮（重置按钮为获取验证码）
     *
     * @param context 上下文
     * @param view TextView
     */
    public static void resetButton(Context context, TextView view) {
        // 清除定时器
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            // Disposing first means a manual reset also stops pending ticks; without it, a later
            // tick would disable the button and overwrite the label again.
            countdownDisposable.dispose();
        }
        view.setEnabled(true);
        view.setText("获取验证码");
        view.setTextColor(ContextCompat.getColor(context, R.color.gray_FF505051));
    }

    /**
     * 获取网络类型
     *
     * @return 网络类型
     */
    public static String getNetworkTypeName() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            return "WIFI";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            return "4G";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            return "3G";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            return "2G";
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_UNKNOWN) {
            return "UNKNOWN";
        }
        // Any network type not matched above, including no connection, is reported as "NONE".
        return "NONE";
    }

    /**
     * 计算格式化后的时间
     *
     * @param durationSec 多少秒
     * @return 时间格式化的文字 00:00/00:00:00
     */
    public static String formatDuration(int durationSec) {
        String duration;
        if (durationSec <= 0) {
            duration = "00:00";
        } else {
            // Under one hour the result is mm:ss, so 125 gives "02:05".
            int min = durationSec / 60;
            // 大于60分钟，不能用分钟计算
            if (min < 60) {
                duration = padTwoDigits(min) + ":" + padTwoDigits(durationSec % 60);
            } else {
                // Hours are derived from the total seconds, and min is reduced mod 60 before
                // seconds are derived. For 3725: min=62, hour=1, min becomes 2, seconds =
                // 3725-120-3600 = 5, giving "01:02:05". More than 99 hours is capped at
                // "99:59:59".
                int hour = durationSec / 3600;
                if (hour > 99) {
                    duration = "99:59:59";
                } else {
                    min = min % 60;
                    duration = padTwoDigits(hour) + ":" + padTwoDigits(min) + ":"
                            + padTwoDigits(durationSec - (min * 60) - (hour * 3600));
                }
            }
        }
        return duration;
    }

    /**
     * 补0操作
     */
    public static String padTwoDigits(int v) {
        // Only 0–9 get a leading zero; negative values and values of 10 or more are returned as
        // plain numbers, such as "100".
        if (v >= 0 && v < 10)
            return ("0" + Integer.toString(v));
        else
            return ("" + v);
    }


    /**
     * 格式化天标记
     * @param timestamp 时间戳
     * @return 时间格式化后的文字
     */
    public static String formatDayLabel(long timestamp){
        Date curDate = new Date();
        SimpleDateFormat sdf =new SimpleDateFormat("yyyyMMdd");
        String today = sdf.format(curDate);
        // A long timestamp is accepted because the format method takes a Number. Both dates are
        // compared as yyyyMMdd in the default time zone; a match returns 今天, and every other day
        // yields 昨天.
        String time = sdf.format(timestamp);
        if(time.equals(today)){
            return "今天";
        }else{
            return "昨天";
        }
    }

    /**
     * 格式化相对日期的展示
     *
     * @param timestamp 时间戳
     * @return 时间格式化后的文字
     */
    @SuppressLint("DefaultLocale")
    public static String formatRelativeTime(long timestamp) {

        long delta = System.currentTimeMillis() - timestamp;
        // A timestamp in the future is shown as a full date-time using %tc.
        if (delta < 0L) {
            return String.format("%tc", timestamp);
        }
        if (delta < 1000L) {
            return "刚刚";
        }
        if (delta < 60*1000L){
            return String.format(Locale.getDefault(),"%d秒前", delta/1000);
        }
        // Under an hour, whole minutes are shown, so a delta of 90 000 ms gives "1分钟前".
        if (delta < 60*60*1000L){
            return String.format(Locale.getDefault(),"%d分钟前", delta/(60*1000));
        }
        // From here on, comparison is by local calendar day from midnight rather than by elapsed
        // time. If it is 10:00 now, 23:00 yesterday gives "昨天23:00", a time two calendar days back
        // gives "1天前", and anything older than four days back gives the yyyy-MM-dd date.
        long weeOfToday = getWeeOfToday();
        if (timestamp >= weeOfToday) {
            return String.format("今天%tR", timestamp);
        }
        if (timestamp >= weeOfToday - 24*3600*1000L){
            return String.format("昨天%tR", timestamp);
        }
        if (timestamp >= weeOfToday - 24*3600*1000L*2){
            return "1天前";
        }
        if (timestamp >= weeOfToday - 24*3600*1000L*3){
            return "2天前";
        }
        if (timestamp >= weeOfToday - 24*3600*1000L*4){
            return "3天前";
        }
        return String.format("%tF", timestamp);
    }

    /**
     * Returns today's local midnight in milliseconds, using the default time zone of
     * Calendar.getInstance().
     */
    private static long getWeeOfToday() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    /***
     * 获取Android系统版本
     *
     * @return String
     */
    public static String getAndroidVersion() {
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * 获取json字符串中的key值
     *
     * @param str json字符串
     * @param key 键名
     * @return String
     */
    public static String getJsonValue(String str, String key) {
        try {
            JSONObject obj = new JSONObject(str);
            Iterator<String> nameItr = obj.keys();
            String name;
            while (nameItr.hasNext()) {
                name = nameItr.next();
                if (name.equals(key)) {
                    // getString converts non-string values to their string form. A missing key or
                    // invalid JSON gives an empty string.
                    return obj.getString(name);

                }
            }
            return "";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将Base64图片转换为Bitmap
     *
     * @param base64 带前缀的Base64图片数据，逗号后为图片内容
     * @return Bitmap
     */
    public static Bitmap decodeBase64Image(String base64) {
        Bitmap bitmap = null;
        try {
            // Only the part between the first and second comma is decoded. Input without a comma
            // throws on index 1, and the catch below then returns null; a null return also covers
            // undecodable bytes.
            String encoded = base64.split(",")[1];
            byte[] buffer = Base64.decode(encoded, Base64.DEFAULT);
            bitmap = ImageUtils.bytes2Bitmap(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;

    }

    /**
     * @param context 上下文
     * @param text    分享文字
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 打开应用市场
     *
     * @param context 上下文
     * @param packageName 应用包名
     */
    public static void openMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // If no app handles the market scheme, the exception is only logged and nothing is
            // shown to the user.
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 计算返回的日期距离当前日期有多少
     * @param date Date
     * @return int
     */
    public static int getDaysSince(Date date){
        int count = 0;
        try {
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTime(new Date());

            Calendar current = Calendar.getInstance();
            current.setTime(date);
            // Trace for a past date: if it falls earlier this year, count = 0 + 1 - 1 = 0. If it
            // falls on the same day of year one year ago, count = 1 - 1 = 0. A date later than now
            // skips the block and gives -1.
            if (!current.after(currentDate)) { // 目标日期不在今天之后
                count = currentDate.get(Calendar.YEAR) - current.get(Calendar.YEAR);
                if (currentDate.get(Calendar.DAY_OF_YEAR) > current.get(Calendar.DAY_OF_YEAR)) {
                    // 今天在年内的天数大于目标日期的，则加一
                    count = count + 1;
                }

            }
            count = count - 1;
        } catch (Exception e) {
            // Any exception in the calculation gives 0.
            return 0;
        }
        return count;
    }


    /**
     * 清空Cookies，以便切换帐号
     */
    public static void clearCookies() {
        try {
            // Creating the sync manager is needed on older releases before CookieManager is used.
            CookieSyncManager.createInstance(AppApplication.getAppContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above, removal is asynchronous and reports through callbacks that
                // do nothing, so the method returns before the cookies are gone. Older releases
                // use the synchronous calls, and every exception is ignored.
                CookieManager.getInstance().removeAllCookies(value -> onAllCookiesRemoved(value));
                CookieManager.getInstance().removeSessionCookies(value -> onSessionCookiesRemoved(value));
            } else {
                CookieManager.getInstance().removeAllCookie();
                CookieManager.getInstance().removeSessionCookie();
            }
        } catch (Exception e) {}
    }

    static void onAllCookiesRemoved(Boolean aBoolean) {}

    static void onSessionCookiesRemoved(Boolean aBoolean){}

    /**
     * 复制口令并打开支付宝
     *
     * @param context 上下文
     * @param text 口令
     */
    public static void copyAndOpenAlipay(Context context, String text) {
        if(!TextUtils.isEmpty(text)) {
            // Empty text skips the clipboard, but the app is still opened.
            ClipboardUtils.copy(text);
        }
        openAlipay(context);
    }

    /**
     * 打开支付宝
     *
     * @param context 上下文
     */
    public static void openAlipay(Context context){
        if(context != null) {
            try {
                // A null context does nothing at all. If launching the installed package throws, a
                // web page is opened through ACTION_VIEW instead.
                AppUtils.launchApp("com.eg.android.AlipayGphone");
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://ds.alipay.com/?from=mobileweb"));
                context.startActivity(intent);
            }
        }
    }
}
