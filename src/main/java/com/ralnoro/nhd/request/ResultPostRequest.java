/*
 * Routes every POST response through the Result<T> envelope for the Type, Class and callback forms
 * of execute. Each override only swaps in an envelope-typed proxy before delegating to
 * PostRequest, so the sending logic itself stays unchanged.
 */
package com.ralnoro.nhd.request;

import io.reactivex.Observable;

import com.ralnoro.nhd.data.bean.Result;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.PostRequest;

import java.lang.reflect.Type;

/**
 * Same Result<T>-unwrapping as ResultGetRequest, sent as a POST instead of a GET.
 */
public class ResultPostRequest extends PostRequest {
    public ResultPostRequest(String url) {
        super(url);
    }

    @Override
    public <T> Observable<T> execute(Type type) {
        // The anonymous subclass keeps the generic arguments reachable at runtime; without the
        // braces, erasure would leave no Result<T> for the parser to use.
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
        // Callback form: the returned Disposable can cancel the request before the wrapped
        // callback fires.
        return super.execute(new CallBackProxy<Result<T>, T>(callback) {

        });
    }
}
