package com.ralnoro.nhd.request;

import java.net.URI;
import java.net.URISyntaxException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * 仅当请求的主机名与 host 中的主机名一致、且证书签发给该主机名时校验通过
 */
public class HostVerifier implements HostnameVerifier {
    private String host;

    public HostVerifier(String host) {
        this.host = host;
        com.zhouyou.http.utils.HttpLog.i("###############"+"\u3000UnSafeHostnameVerifier " + host);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        com.zhouyou.http.utils.HttpLog.i("############### " + "verify "+ hostname + " " + host);
        // Only an exact, case-insensitive host match passes: a null hostname, an empty host or a
        // subdomain of host all fail. The server's certificate must also be issued for that name.
        if (hostname != null && host != null && !"".equals(host) && hostOf(host).equalsIgnoreCase(hostname)
                && OkHostnameVerifier.INSTANCE.verify(hostname, session)) {
            return true;
        }
        return false;
    }

    private static String hostOf(String value) {
        String v = value.trim();
        try {
            // A bare host is prefixed with "//" so URI reads it as an authority, e.g.
            // "example.com:8080" gives "example.com"; unparseable input comes back trimmed.
            URI uri = new URI(v.contains("://") ? v : "//" + v);
            if (uri.getHost() != null) {
                return uri.getHost();
            }
        } catch (URISyntaxException e) {
        }
        return v;
    }
}
