package com.baidu.mapapi.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncHttpClientTest {
    @Test
    public void getsTheResponseBodyFromALocalServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which getAddress() reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array, so the handler lambda can record the method it received.
        String[] method = new String[1];
        server.createContext("/ping", exchange -> {
            method[0] = exchange.getRequestMethod();
            // Non-ASCII text checks UTF-8 decoding. The header gets the byte count, which differs
            // from the character count.
            byte[] body = "pong 你好".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            assertEquals("pong 你好", fetch("http://127.0.0.1:" + server.getAddress().getPort() + "/ping"));
            assertEquals("GET", method[0]);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRefusedConnectionIsANetworkError() throws Exception {
        // A port bound and then closed has nothing listening, so the connection is refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        closed.close();
        assertEquals("error NETWORK_ERROR", fetch("http://127.0.0.1:" + closed.getLocalPort() + "/ping"));
    }

    /**
     * Blocks until one callback fires, for at most 10 s. The latch also makes the callback
     * thread's write to result visible here.
     */
    private static String fetch(String url) throws InterruptedException {
        String[] result = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        new AsyncHttpClient(RuntimeEnvironment.getApplication()).request(url, new HttpRequest.Callback() {
            public void onSuccess(String response) {
                result[0] = response;
                done.countDown();
            }

            public void onError(HttpRequest.ErrorType error) {
                result[0] = "error " + error;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result[0];
    }
}
