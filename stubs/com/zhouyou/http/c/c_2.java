// Stand-in for RxEasyHttp's CallClazzProxy (library not served): names the type the envelope's data is read into
// for a request observed as an Observable.
package com.zhouyou.http.c;

import java.lang.reflect.Type;

public abstract class c_2<R, T> {
    private final Type type;

    public c_2(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
