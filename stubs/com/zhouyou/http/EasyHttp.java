// Stand-in for RxEasyHttp's EasyHttp (library not served): init(app), getInstance() and the fluent global
// config the app sets in AppInitializer.initHttp; the okhttp client every request goes through is built from it.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.cookie.CookieManger;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.HttpLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static Application context;
    private static EasyHttp instance;

    private String baseUrl;
    private long writeTimeout = 60000;
    private long connectTimeout = 60000;
    private long readTimeout = 60000;
    private int retryCount;
    private int retryDelay;
    private int retryIncreaseDelay;
    private SerializableDiskConverter cacheConverter;
    private long cacheMaxSize;
    private int cacheVersion;
    private HostnameVerifier hostnameVerifier;
    private CookieManger cookieJar;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
        instance = null; // a new Application configures anew (Robolectric makes one per test in one JVM)
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    /** Debug switch and log tag. */
    public EasyHttp debug(String tag, boolean debug) {
        HttpLog.config(tag, debug);
        return this;
    }

    /** Write timeout, ms. */
    public EasyHttp setWriteTimeOut(long ms) {
        writeTimeout = ms;
        return changed();
    }

    /** Connect timeout, ms. */
    public EasyHttp setConnectTimeout(long ms) {
        connectTimeout = ms;
        return changed();
    }

    /** Read timeout, ms. */
    public EasyHttp setReadTimeOut(long ms) {
        readTimeout = ms;
        return changed();
    }

    /** Retries after a failed connection. */
    public EasyHttp setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /** Delay before the first retry, ms. */
    public EasyHttp setRetryDelay(int ms) {
        retryDelay = ms;
        return this;
    }

    /** Added to the delay for each further retry, ms. */
    public EasyHttp setRetryIncreaseDelay(int ms) {
        retryIncreaseDelay = ms;
        return this;
    }

    /** Base URL the request paths are resolved against. */
    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        cacheConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        cacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int version) {
        cacheVersion = version;
        return this;
    }

    public EasyHttp setHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
        return changed();
    }

    /** Certificate setting: the system's trust store stays in use. */
    public EasyHttp setCertificates() {
        return this;
    }

    public EasyHttp setCookieStore(CookieManger cookieManager) {
        cookieJar = cookieManager;
        return changed();
    }

    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public EasyHttp addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return changed();
    }

    private EasyHttp changed() {
        client = null;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    /**
     * Made on first use, so every client here keeps and sends cookies; the library's client has no
     * cookie jar unless setCookieStore was called.
     */
    synchronized CookieManger cookieJar() {
        if (cookieJar == null) {
            cookieJar = new CookieManger(context);
            client = null;
        }
        return cookieJar;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar());
            if (hostnameVerifier != null) {
                builder.hostnameVerifier(hostnameVerifier);
            }
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }
}
