// Stand-in for RxEasyHttp's BaseRequest (library not served): a request on a path under EasyHttp's base URL, sent
// through the configured okhttp client with the global headers and params, retried on a failed connection as
// configured; the {code,msg,data} envelope is read and its data handed on in the callback's type (a String type
// gets the raw body). Callbacks run on the main thread; the Disposable returned cancels the call.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.utils.HttpLog;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    /** Adds the request's params. */
    @SuppressWarnings("unchecked")
    public R params(HttpParams p) {
        params.put(p);
        return (R) this;
    }

    /** The request to send: its method and body (or query) from all params. */
    protected abstract Request.Builder build(HttpUrl url, HttpParams all);

    public <T> Disposable execute(CallBack<T> callback) {
        return execute(new CallBackProxy<Object, T>(callback) {
        });
    }

    @SuppressWarnings("unchecked")
    public <T> Disposable execute(CallBackProxy<?, T> proxy) {
        final CallBack<T> callback = proxy.getCallBack();
        return call(proxy.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> callback.ev((T) data[0]),
                        error -> callback.a(ApiException.of(error)));
    }

    public <T> Observable<T> execute(Type type) {
        return execute(new CallClazzProxy<Object, T>(type) {
        });
    }

    public <T> Observable<T> execute(Class<T> clazz) {
        return execute((Type) clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> execute(CallClazzProxy<?, T> proxy) {
        return call(proxy.getType()).map(data -> (T) data[0]);
    }

    /** Emits the data (in a one-element array, as it may be null) on an io thread. */
    private Observable<Object[]> call(Type type) {
        return Observable.<Object[]>create(emitter -> {
            try {
                Object data = execute(type, emitter);
                emitter.onNext(new Object[]{data});
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Object execute(Type type, ObservableEmitter<?> emitter) throws Exception {
        EasyHttp http = EasyHttp.getInstance();
        HttpParams all = new HttpParams();
        all.put(http.getCommonParams());
        all.put(params);
        Request.Builder builder = build(HttpUrl.get(http.getBaseUrl()).resolve(url), all);
        HttpHeaders headers = http.getCommonHeaders();
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        Request request = builder.build();

        Response response = null;
        for (int attempt = 0; response == null; attempt++) {
            Call call = http.getOkHttpClient().newCall(request);
            emitter.setCancellable(call::cancel);
            try {
                response = call.execute();
            } catch (IOException e) {
                if (attempt >= http.getRetryCount() || emitter.isDisposed()) {
                    throw e;
                }
                Thread.sleep(http.getRetryDelay() + (long) attempt * http.getRetryIncreaseDelay());
            }
        }
        try {
            if (!response.isSuccessful()) {
                throw new ApiException(null, response.code(), response.code() + " " + response.message());
            }
            String body = response.body().string();
            HttpLog.i(request.url() + " -> " + body);
            return unwrap(body, type);
        } finally {
            response.close();
        }
    }

    static Object unwrap(String body, Type type) throws ApiException {
        if (type == String.class) {
            return body;
        }
        JsonObject result = new JsonParser().parse(body).getAsJsonObject();
        JsonElement code = result.get("code");
        JsonElement msg = result.get("msg");
        JsonElement data = result.get("data");
        // A missing or null code counts as -1, a refusal; the library's int code defaults to 0 and
        // passes.
        int c = code == null || code.isJsonNull() ? -1 : code.getAsInt();
        if (c != 0) {
            throw new ApiException(null, c, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        }
        return data == null || data.isJsonNull() ? null : new Gson().fromJson(data, type);
    }
}
