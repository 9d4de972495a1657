package com.ralnoro.nhd.request;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

public class RequestFactory {
    /**
     * Despite its name, this method builds a ResultGetRequest typed as GetRequest. Callers get
     * that type back.
     */
    public static GetRequest newPostRequest(String url) {
        return new ResultGetRequest(url);
    }

    /**
     * Despite its name, this method builds a ResultPostRequest typed as PostRequest.
     */
    public static PostRequest newGetRequest(String url) {
        return new ResultPostRequest(url);
    }
}
