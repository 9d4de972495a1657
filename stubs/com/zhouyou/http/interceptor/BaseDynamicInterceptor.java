// Stand-in for RxEasyHttp's BaseDynamicInterceptor (library not served): an okhttp interceptor that hands the
// params of a GET query or a POST form, sorted, to dynamic(map) and sends what it returns. isSign, isTimeStamp and
// isAccessToken are the library's per-interceptor switches, off unless set (the app sets none); getHttpUrl() is the
// url of the request at hand.
package com.zhouyou.http.interceptor;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseDynamicInterceptor<R extends BaseDynamicInterceptor> implements Interceptor {
    private HttpUrl httpUrl;
    private boolean sign;
    private boolean timeStamp;
    private boolean accessToken;

    /**
     * No setters exist here, so these stay false; the library sets them per interceptor.
     */
    public boolean isSign() {
        return sign;
    }

    public boolean isTimeStamp() {
        return timeStamp;
    }

    public boolean isAccessToken() {
        return accessToken;
    }

    public HttpUrl getHttpUrl() {
        return httpUrl;
    }

    public abstract TreeMap<String, String> dynamic(TreeMap<String, String> params);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl requestUrl = request.url();
        httpUrl = requestUrl;
        TreeMap<String, String> params = new TreeMap<>();
        if ("GET".equals(request.method())) {
            for (String name : requestUrl.queryParameterNames()) {
                params.put(name, requestUrl.queryParameter(name));
            }
            HttpUrl.Builder url = requestUrl.newBuilder().query(null);
            for (Map.Entry<String, String> e : dynamic(params).entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            request = request.newBuilder().url(url.build()).build();
        } else if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                params.put(body.name(i), body.value(i));
            }
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : dynamic(params).entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            request = request.newBuilder().method(request.method(), form.build()).build();
        }
        return chain.proceed(request);
    }
}
