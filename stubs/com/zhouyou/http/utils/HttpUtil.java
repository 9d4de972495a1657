// Stand-in for RxEasyHttp's utility constants (library not served): the UTF-8 charset.
package com.zhouyou.http.utils;

import java.nio.charset.Charset;

public class HttpUtil {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
