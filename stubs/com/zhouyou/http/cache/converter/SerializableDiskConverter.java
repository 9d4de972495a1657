// Stand-in for RxEasyHttp's cache disk converter (library not served): kept by EasyHttp's config; no request of the
// app asks for a cache mode, so nothing is cached.
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter {
}
