package com.ralnoro.nhd.request;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

public class RequestFactory {
    /**
     * Builds a ResultGetRequest typed as GetRequest. Callers get that type back.
     */
    public static GetRequest newGetRequest(String url) {
        return new ResultGetRequest(url);
    }

    /**
     * Builds a ResultPostRequest typed as PostRequest.
     */
    public static PostRequest newPostRequest(String url) {
        return new ResultPostRequest(url);
    }
}
