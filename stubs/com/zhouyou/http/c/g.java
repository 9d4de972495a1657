// Stand-in for RxEasyHttp's SimpleCallBack under its obfuscated name (library not served): the callback the app's
// ApiClient methods take; subclasses override ev(data) and a(error).
package com.zhouyou.http.c;

import com.zhouyou.http.callback.CallBack;

public abstract class g<T> extends CallBack<T> {
}
