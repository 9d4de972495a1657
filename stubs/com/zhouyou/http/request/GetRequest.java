// Stand-in for RxEasyHttp's GetRequest (library not served): a GET with the params in the query string.
package com.zhouyou.http.request;

import com.zhouyou.http.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder build(HttpUrl url, HttpParams all) {
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) {
            query.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(query.build()).get();
    }
}
