// Stand-in for RxEasyHttp's BaseExpiredInterceptor (library not served): an okhttp interceptor that reads each
// response body; when a(response, body) says it has expired, the response a(chain, body) gives replaces it
// (null keeps the original).
package com.zhouyou.http.h;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okio.BufferedSource;

public abstract class b_2 implements Interceptor {
    public abstract boolean a(Response response, String body);

    public abstract Response a(Interceptor.Chain chain, String body);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null) {
            return response;
        }
        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE);
        String body = source.buffer().clone().readString(com.zhouyou.http.l.b_2.UTF8);
        if (a(response, body)) {
            Response renewed = a(chain, body);
            if (renewed != null) {
                return renewed;
            }
        }
        return response;
    }
}
