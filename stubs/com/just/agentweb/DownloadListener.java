// Stand-in for AgentWeb's DownloadListener (library not served): told when a page starts a download
// and how it ended; the stand-in downloads nothing, so it is never called.
package com.just.agentweb;

public interface DownloadListener {

    boolean start(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra);

    boolean result(String path, String url, Throwable throwable);

    class Extra {
    }

    class DownloadListenerAdapter implements DownloadListener {
        @Override
        public boolean start(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
            return false;
        }

        @Override
        public boolean result(String path, String url, Throwable throwable) {
            return false;
        }
    }
}
