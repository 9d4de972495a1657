/*
 * Hooks into the library's dynamic parameter step, where dynamic returns the sorted parameter map
 * it receives. createSignature turns the current request URL plus those parameters into an MD5 hex
 * string.
 */
package com.ralnoro.nhd.request;

import com.blankj.utilcode.util.EncryptUtils;
import com.zhouyou.http.interceptor.BaseDynamicInterceptor;
import com.zhouyou.http.utils.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.TreeMap;

public class SignInterceptor extends BaseDynamicInterceptor<SignInterceptor> {
    @Override
    public TreeMap<String, String> dynamic(TreeMap<String, String> paramsMap) {
        if (isTimeStamp()) {
        }
        if (isAccessToken()) {
        }
        if (isSign()) {
        }
        return paramsMap;
    }

    // MD5 over "POST" + url + the sorted key=value& pairs, URL-decoded
    private String createSignature(TreeMap<String, String> params) {
        String url = getHttpUrl().url().toString();
        StringBuilder plainText = new StringBuilder("POST");
        plainText.append(url);

        // TreeMap iterates keys in sorted order, so the text is deterministic: url U with {b=2,
        // a=1} gives "POSTUa=1&b=2&", trailing ampersand included.
        for (Map.Entry<String, String> kv : params.entrySet()) {
            plainText.append(kv.getKey()).append("=").append(kv.getValue()).append("&");
        }
        plainText.append("");

        String preStr;
        try {
            // Decoding turns percent-escapes such as %20 into plain characters before hashing; if
            // the charset is rejected, the raw text is hashed instead.
            preStr = URLDecoder.decode(plainText.toString(), HttpUtil.UTF8.name());
        } catch (UnsupportedEncodingException ex) {
            preStr = plainText.toString();
            ex.printStackTrace();
        }
        com.zhouyou.http.utils.HttpLog.i(preStr);
        return EncryptUtils.encryptMD5ToString(preStr);
    }
}
