/*
 * Prepares the app process at launch. It stores the application context and instance in static
 * fields and reads the encryption key from native code into ApiConfig. It then initializes
 * utilities, preferences, logging, the database, HTTP and the other services in a fixed sequence.
 * The static getters return null until onCreate has run.
 */
package com.ralnoro.nhd.ui;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.config.ApiConfig;
import com.ralnoro.nhd.greendao.manager.DaoManager;
import com.ralnoro.nhd.helper.LocationManager;
import com.ralnoro.nhd.jni.AppJni;
import com.pgyersdk.crash.PgyCrashManager;

public class AppApplication extends Application {

    private static Context appContext;
    private static AppApplication instance;
    private static SPUtils spUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        // The key is assigned before any AppInitializer step below runs.
        ApiConfig.encryptKey = AppJni.getEncryKey();
        // Gives the utility library its application context before the SPUtils, ToastUtils and
        // LogUtils calls that follow.
        Utils.init(this);
        spUtils = SPUtils.getInstance("SP_IMLZ");
        ToastUtils.getDefaultMaker().setBgColor(0xffAAAAAA);
        // Logging is on only while AppState.isReady is true, and only debug level and above reach
        // the console.
        LogUtils.getConfig()
                .setLogSwitch(AppState.isReady)
                .setConsoleFilter(LogUtils.D)
                .setGlobalTag("IMLZ");
        DaoManager.getInstance().init(appContext);
        AppInitializer.initHttp();
        // Crash reporting is registered only when AppState.DEBUG is false.
        if(!AppState.DEBUG) PgyCrashManager.register(this);
        LocationManager.getInstance().init(instance);
        AppInitializer.initUmeng();
        AppInitializer.initShare();
        AppInitializer.loadUserInfo();
        AppInitializer.loadSettings();
        AppInitializer.initPush();
        AppInitializer.initArouter();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex here, before onCreate, makes classes in secondary dex files loadable
        // during startup.
        MultiDex.install(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static SPUtils getSpUtils() {
        return spUtils;
    }
}
