// Stand-in for OneSignal's OneSignalRestClient (not served here): post sends JSON to a path of the
// OneSignal API on its own thread and hands the reply to the handler. The system property
// "onesignal.api.url" sets the API's base URL. ResponseHandler is the REST response handler that
// OneSignalRestClientWrapper gives it: it passes the reply on to the API response handler.
package com.onesignal;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class OneSignalRestClient {
    public static void post(String path, JSONObject json, ResponseHandler handler) {
        new Thread(() -> makeRequest(path, json, handler), "OSH_NetworkHandlerThread").start();
    }

    private static void makeRequest(String path, JSONObject json, ResponseHandler handler) {
        HttpURLConnection connection = null;
        int status = -1;
        try {
            connection = (HttpURLConnection) new URL(System.getProperty("onesignal.api.url", "https://onesignal.com/api/v1/") + path).openConnection();
            // No connect or read timeout is set, so a stalled server holds this thread; the SDK
            // sets both.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String response = in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A null handler throws here; the SDK skips the callback when the handler is null.
            if (status >= 200 && status < 300) {
                handler.onSuccess(response);
            } else {
                handler.onFailure(status, response, null);
            }
        } catch (IOException e) {
            handler.onFailure(status, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static final class ResponseHandler {
        private final OneSignalApiResponseHandler handler;

        public ResponseHandler(OneSignalApiResponseHandler handler) {
            this.handler = handler;
        }

        void onSuccess(String response) {
            handler.onSuccess(response);
        }

        void onFailure(int statusCode, String response, Throwable throwable) {
            handler.onFailure(statusCode, response, throwable);
        }
    }
}
