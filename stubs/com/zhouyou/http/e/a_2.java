// Stand-in for RxEasyHttp's ApiException under its obfuscated name (library not served): what reaches a callback's
// a(e); a server refusal keeps the server's code and msg, a transport failure code -1 (an HTTP status for a non-2xx).
package com.zhouyou.http.e;

import com.zhouyou.http.exception.ApiException;

import java.net.UnknownHostException;

public class a_2 extends ApiException {
    public a_2(Throwable cause, int code, String message) {
        super(cause, code, message);
    }

    public static a_2 of(Throwable t) {
        if (t instanceof a_2) {
            return (a_2) t;
        }
        String message;
        if (t instanceof UnknownHostException) {
            message = "无法解析该域名";
        } else if (t instanceof NullPointerException) {
            message = "NullPointerException";
        } else {
            message = t.getMessage() != null ? t.getMessage() : t.toString();
        }
        return new a_2(t, -1, message);
    }
}
