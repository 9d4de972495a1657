// Stand-in for RxEasyHttp's CallClazzProxy (library not served): names the type the envelope's data is read into
// for a request observed as an Observable.
package com.zhouyou.http.callback;

import java.lang.reflect.Type;

public abstract class CallClazzProxy<R, T> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
