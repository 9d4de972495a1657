// Stand-in for RxEasyHttp's CallBackProxy (library not served): wraps the caller's callback; the request reads the
// {code,msg,data} envelope and hands the data in the callback's type on to it.
package com.zhouyou.http.callback;

import java.lang.reflect.Type;

public abstract class CallBackProxy<R, T> {
    private final CallBack<T> callback;

    public CallBackProxy(CallBack<T> callback) {
        this.callback = callback;
    }

    public CallBack<T> getCallBack() {
        return callback;
    }

    public Type getType() {
        return callback.getType();
    }
}
