// Stand-in for an RxEasyHttp PostRequest subclass under its obfuscated name (library not served): the base of the
// app's ResultPostRequest.
package com.zhouyou.http.i;

public class g extends PostRequest {
    public g(String url) {
        super(url);
    }
}
