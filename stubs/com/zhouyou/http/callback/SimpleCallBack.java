// Stand-in for RxEasyHttp's SimpleCallBack (library not served): the same callback as c.g with the named
// onSuccess/onError methods.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class SimpleCallBack<T> extends com.zhouyou.http.c.g<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    @Override
    public void ev(T t) {
        onSuccess(t);
    }

    @Override
    public void a(ApiException e) {
        onError(e);
    }
}
