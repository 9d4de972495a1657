/*
 * Wraps a GET request so that each of its three execute forms tells the HTTP library the body is a
 * Result<T> envelope while handing the caller T. The Type and Class forms return an Observable,
 * and the callback form returns a Disposable.
 */
package com.ralnoro.nhd.request;

import io.reactivex.Observable;

import com.ralnoro.nhd.data.bean.Result;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.GetRequest;

import java.lang.reflect.Type;

public class ResultGetRequest extends GetRequest {
    public ResultGetRequest(String url) {
        super(url);
    }

    @Override
    public <T> Observable<T> execute(Type type) {
        // The empty braces make an anonymous subclass, so the Result<T> and T type arguments stay
        // readable through reflection on its generic superclass.
        return super.execute(new CallClazzProxy<Result<T>, T>(type) {

        });
    }

    @Override
    public <T> Observable<T> execute(Class<T> clazz) {
        return super.execute(new CallClazzProxy<Result<T>, T>(clazz) {

        });
    }

    @Override
    public <T> io.reactivex.disposables.Disposable execute(CallBack<T> callback) {
        // The caller's CallBack<T> is wrapped the same way, so it sees T and never the envelope.
        return super.execute(new CallBackProxy<Result<T>, T>(callback) {

        });
    }
}
