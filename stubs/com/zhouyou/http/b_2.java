// Stand-in for RxEasyHttp's cookie-jar accessor (library not served): XM() is the cookie manager EasyHttp sends
// with (the one given to its config, or an empty one).
package com.zhouyou.http;

import com.zhouyou.http.cookie.CookieManger;

public class b_2 {
    public static CookieManger XM() {
        return EasyHttp.getInstance().cookieJar();
    }
}
