// Stand-in for RxEasyHttp's ApiException (library not served): an error code and a message for the callback's
// a(e); a server refusal keeps the server's code and msg, a transport failure code -1 (an HTTP status for a non-2xx).
package com.zhouyou.http.exception;

import java.net.UnknownHostException;

public class ApiException extends Exception {
    private final int code;
    private final String message;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    public static ApiException of(Throwable t) {
        if (t instanceof ApiException) {
            return (ApiException) t;
        }
        String message;
        if (t instanceof UnknownHostException) {
            message = "无法解析该域名";
        } else if (t instanceof NullPointerException) {
            message = "NullPointerException";
        } else {
            message = t.getMessage() != null ? t.getMessage() : t.toString();
        }
        // Code -1 for any such failure; the library gives each failure kind its own code.
        return new ApiException(t, -1, message);
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
