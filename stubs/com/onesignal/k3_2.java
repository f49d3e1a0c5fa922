// Stand-in for OneSignal's OneSignalApiResponseHandler (not served here; R8 name): the outcome of an API call.
package com.onesignal;

public interface k3_2 {
    void onSuccess(String response);

    void onFailure(int statusCode, String response, Throwable throwable);
}
