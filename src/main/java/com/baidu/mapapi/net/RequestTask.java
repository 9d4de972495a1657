package com.baidu.mapapi.net;

/**
 * 发送请求任务类
 */
class RequestTask implements Runnable {
    final AsyncHttpClient client;

    final HttpRequest.Callback callback;

    final String uri;

    RequestTask(AsyncHttpClient client, HttpRequest.Callback callback, String uri) {
        this.client = client;
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public void run() {
        // Timeouts are read from the client at run time, so changes made before the thread runs
        // still apply.
        final HttpRequest request = new HttpRequest(client.context, "GET", callback);
        request.setConnectTimeout(client.connectTimeout);
        request.setReadTimeout(client.readTimeout);
        request.execute(uri);
    }

}
