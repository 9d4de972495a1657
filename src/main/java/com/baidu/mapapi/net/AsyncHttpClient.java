package com.baidu.mapapi.net;

import android.content.Context;
import android.os.Build;

/**
 * 用来访问网络的异步调用类
 * 使用方法：
 * <p>
 * 构建AsyncHttpClient对象实例，然后调用request方法来发起一次异步调用，在callback中处理结果
 */
public class AsyncHttpClient {
    Context context;
    /**
     * 连接超时时间
     */
    int connectTimeout = 4000;
    /**
     * 读取超时时间
     */
    int readTimeout = 4000;

    // Android 2.2 及更低版本上关闭 keep-alive
    static {
        // SDK_INT 8 is Android 2.2; the property is process-wide and set once when the class
        // loads.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * 构造函数
     *
     * @param context The context
     */
    public AsyncHttpClient(Context context) {
        // The context is required later to check network availability, so null is rejected up
        // front.
        if (null == context) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.context = context;
    }

    /**
     * 向服务器发送请求，并把请求结果传给callback
     *
     * @param uri      The URI
     * @param callback The callback
     */
    public void request(String uri, HttpRequest.Callback callback) {
        if (null == uri) {
            throw new IllegalArgumentException("URI cannot be null");
        }
        // Each call starts a new thread with no pooling; the callback is invoked on that thread,
        // not the caller's.
        new Thread(new RequestTask(this, callback, uri)).start();
    }

}
