// Stand-in for RxEasyHttp's utility constants (library not served): the UTF-8 charset.
package com.zhouyou.http.l;

import java.nio.charset.Charset;

public class b_2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
