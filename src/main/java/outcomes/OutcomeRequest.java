package outcomes;

import com.onesignal.k3_2;

import org.json.JSONObject;

/**
 * One implementation per endpoint; each sends the given JSON and reports through responseHandler.
 */
public interface OutcomeRequest {
    void sendMeasure(JSONObject jSONObject, k3_2 responseHandler);
}
