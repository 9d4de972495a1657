// Stand-in for RxEasyHttp's cookie-jar accessor (library not served): XM() is the cookie manager EasyHttp sends
// with (the one given to its config, or an empty one).
package com.zhouyou.http;

public class b_2 {
    public static com.zhouyou.http.d.a_2 XM() {
        return EasyHttp.XE().cookieJar();
    }
}
