// Stand-in for RxEasyHttp's BaseExpiredInterceptor (library not served): an okhttp interceptor that reads each
// response body; when isResponseExpired(response, body) says it has expired, the response that
// responseExpired(chain, body) gives replaces it (null keeps the original).
package com.zhouyou.http.interceptor;

import com.zhouyou.http.utils.HttpUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okio.BufferedSource;

public abstract class BaseExpiredInterceptor implements Interceptor {
    public abstract boolean isResponseExpired(Response response, String body);

    public abstract Response responseExpired(Interceptor.Chain chain, String body);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.body() == null) {
            return response;
        }
        BufferedSource source = response.body().source();
        source.request(Long.MAX_VALUE);
        // Always UTF-8 here; the library uses the charset the content type names.
        String body = source.buffer().clone().readString(HttpUtil.UTF8);
        if (isResponseExpired(response, body)) {
            Response renewed = responseExpired(chain, body);
            if (renewed != null) {
                return renewed;
            }
        }
        return response;
    }
}
