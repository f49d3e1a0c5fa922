/*
 * Single operation for sending a JSON outcome body with a response handler.
 */
package outcomes;

import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

public interface OutcomeRequest {
    void sendMeasure(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler);
}
