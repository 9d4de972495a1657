// Stand-in for an RxEasyHttp GetRequest subclass under its obfuscated name (library not served): the base of the
// app's ResultGetRequest.
package com.zhouyou.http.i;

public class f extends GetRequest {
    public f(String url) {
        super(url);
    }
}
