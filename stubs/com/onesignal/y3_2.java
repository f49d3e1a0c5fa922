// Stand-in for OneSignal's REST response handler (not served here; R8 name): passes the reply on to the API
// response handler.
package com.onesignal;

public final class y3_2 {
    private final k3_2 handler;

    public y3_2(k3_2 handler) {
        this.handler = handler;
    }

    void onSuccess(String response) {
        handler.onSuccess(response);
    }

    void onFailure(int statusCode, String response, Throwable throwable) {
        handler.onFailure(statusCode, response, throwable);
    }
}
