// Stand-in for RxEasyHttp's CallBack (library not served): ev(data) on success, a(error) on failure, both on the
// main thread. getType() gives the type the data is read into.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public abstract class CallBack<T> {
    public abstract void ev(T t);

    public abstract void a(ApiException e);

    /**
     * The type argument the callback's class gives (new g<User>() gives User). A callback written raw
     * (new g() { ev(Object o) { onLoaded((Follow) o); } void onLoaded(Follow f) ... }) names its type only in
     * the one-argument method it hands the data to, so that method's parameter type is taken. String, or
     * nothing found, means the raw body.
     */
    public Type getType() {
        for (Class<?> k = getClass(); k != null && k != CallBack.class; k = k.getSuperclass()) {
            Type sup = k.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
                break;
            }
        }
        for (Method m : getClass().getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!m.isSynthetic() && p.length == 1 && p[0] != Object.class && !Throwable.class.isAssignableFrom(p[0])) {
                return m.getGenericParameterTypes()[0];
            }
        }
        return String.class;
    }
}
