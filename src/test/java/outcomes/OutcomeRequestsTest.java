/*
 * Sends outcome requests through OneSignalRestClientWrapper to a local HttpServer and checks both
 * what arrives and what the response handler is told. The server records each request's path and
 * body in received. It answers measure with 200 and other paths with 400. The handler records
 * success, or failure with its status and body, in replies. Both queues are polled with a 10 s
 * timeout, so a missing request or reply yields null and fails the assertion.
 */
package outcomes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.OneSignalRestClientWrapper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OutcomeRequestsTest {
    private HttpServer server;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final BlockingQueue<String> replies = new LinkedBlockingQueue<>();

    /** The OneSignal API on this machine: measure answers 200, measure_sources 400. */
    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port; the property below reads the actual one back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            // The status is chosen by path suffix: /outcomes/measure ends in measure and gets 200,
            // while /outcomes/measure_sources does not and gets 400.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("measure") ? 200 : 400, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("onesignal.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so a later test does not send requests to a server that has stopped.
        System.clearProperty("onesignal.api.url");
    }

    private final OneSignalApiResponseHandler handler = new OneSignalApiResponseHandler() {
        @Override
        public void onSuccess(String response) {
            replies.add("success " + response);
        }

        @Override
        public void onFailure(int statusCode, String response, Throwable throwable) {
            replies.add("failure " + statusCode + " " + response);
        }
    };

    @Test
    public void measurePostsTheOutcomeAndHandsOnTheReply() throws Exception {
        new OutcomeMeasureRequest(new OneSignalRestClientWrapper()).sendMeasure(new JSONObject().put("id", "click"), handler);
        assertEquals("/outcomes/measure {\"id\":\"click\"}", received.poll(10, TimeUnit.SECONDS));
        assertEquals("success {\"ok\":true}", replies.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void measureSourcesHandsOnAFailure() throws Exception {
        new OutcomeMeasureSourcesRequest(new OneSignalRestClientWrapper()).sendMeasure(new JSONObject().put("id", "open"), handler);
        assertEquals("/outcomes/measure_sources {\"id\":\"open\"}", received.poll(10, TimeUnit.SECONDS));
        // Only the status is pinned; the body after it is left unchecked.
        assertTrue(replies.poll(10, TimeUnit.SECONDS).startsWith("failure 400"));
    }
}
