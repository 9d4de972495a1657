// Stand-in for RxEasyHttp's CallBackProxy (library not served): wraps the caller's callback; the request reads the
// {code,msg,data} envelope and hands the data in the callback's type on to it.
package com.zhouyou.http.c;

import java.lang.reflect.Type;

public abstract class b_2<R, T> {
    private final a_2<T> callback;

    public b_2(a_2<T> callback) {
        this.callback = callback;
    }

    public a_2<T> getCallBack() {
        return callback;
    }

    public Type getType() {
        return callback.getType();
    }
}
