package com.baidu.mapapi.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.baidu.platform.comapi.f.g;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 一次网络访问对象
 */
public class HttpRequest {

    public static enum ErrorType {
        /**
         * 网络错误
         */
        NETWORK_ERROR,
        /**
         * 内部错误
         */
        INNER_ERROR
    }

    public static abstract class Callback {
        /**
         * 访问成功
         *
         * @param response 回应
         */
        public abstract void onSuccess(String response);

        /**
         * 访问失败
         *
         * @param error 错误类型
         */
        public abstract void onError(ErrorType error);
    }

    /**
     * The URL of the request.
     */
    private String url = null;


    /**
     * The method of the request.
     */
    private String method;

    /**
     * 连接超时时间
     */
    private int connectTimeout;
    /**
     * 读取超时时间
     */
    private int readTimeout;


    private String response = null;

    /**
     * The context.
     */
    private Context context;

    private HttpRequest.Callback callback;

    HttpURLConnection connection;

    public HttpRequest(Context context, String method, Callback callback) {
        this.context = context;
        this.method = method;
        this.callback = callback;
    }

    public static String getAgent() {
        return g.A;
    }

    public static String getUserAgent() {
        return g.c();
    }

    /**
     * 连接到请求地址
     *
     * @return The HTTP connection
     */
    private HttpURLConnection openConnection() {
        HttpURLConnection con;
        try {
            // Any failure here, such as a malformed URL or unsupported method, yields null, which
            // execute reports as INNER_ERROR.
            URL sUrl = new URL(url);
            con = (HttpURLConnection) sUrl.openConnection();
            con.setRequestMethod(method);
            con.setDoOutput(false);
            con.setDoInput(true);
            //设置连接超时时间
            con.setConnectTimeout(connectTimeout);
            //设置读取超时时间
            con.setReadTimeout(readTimeout);
        } catch (Exception e) {
            con = null;
        }
        return con;
    }

    /**
     * 获取当前网络是否可用状态
     */
    protected boolean isNetworkAvailable() {
        // Starts true and is cleared when the service, the active network or the lookup itself is
        // missing or fails.
        boolean bIsAvailable = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == cm) {
                bIsAvailable = false;
            } else {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (null == info || !info.isAvailable()) {
                    bIsAvailable = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bIsAvailable = false;
        }
        return bIsAvailable;

    }

    /**
     * 执行请求，结果通过callback返回
     */

    protected void execute(String url) {

        // Sets the URL first because openConnection reads it from the field.
        this.url = url;

        if (!this.isNetworkAvailable()) {
            callback.onError(ErrorType.NETWORK_ERROR);
            return;
        }
        // Opening only builds the connection; connect() is called later inside the try block.
        connection = openConnection();
        if (null == connection) {
            callback.onError(ErrorType.INNER_ERROR);
            return;
        }

        // Reached only after openConnection has already tried to build a URL from this value.
        if (TextUtils.isEmpty(this.url)) {
            callback.onError(ErrorType.INNER_ERROR);
            return;
        }

        InputStream stream = null;
        BufferedReader reader = null;

        try {
            connection.connect();
            try {
                stream = connection.getInputStream();
                // A non-200 status reports INNER_ERROR, the same as one whose stream throws.
                if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                    reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                    int c;
                    StringBuffer tmp = new StringBuffer();
                    // Reads one char at a time as UTF-8, so a large body grows the buffer char by
                    // char.
                    while ((c = reader.read()) != -1) {
                        tmp.append((char) c);
                    }
                    response = tmp.toString();
                } else {
                    callback.onError(ErrorType.INNER_ERROR);
                    return;
                }
            } catch (Exception e) {
                // A read failure reports INNER_ERROR and returns, so onSuccess is skipped on this
                // path.
                callback.onError(ErrorType.INNER_ERROR);
                return;
            } finally {
                // Streams are closed only when the reader was created, which happens only on a 200
                // response.
                if (stream != null && reader != null) {
                    reader.close();
                    stream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
            // connect() failed, e.g. refused or timed out.
            callback.onError(ErrorType.NETWORK_ERROR);
            return;
        }
        // Each path above calls exactly one of onError or onSuccess.
        callback.onSuccess(response);
    }

    /**
     * Sets the read timeout
     *
     * @param readTimeout The value of read timeout
     */
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Sets the connect timeout
     *
     * @param connectTimeout The value of connect timeout
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

}
