/*
 * Posts an outcome measurement as JSON to "outcomes/measure" through OneSignal's static REST
 * client, with the caller's handler wrapped in a ResponseHandler.
 */
package outcomes;

import com.onesignal.OneSignalAPIClient;
import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.OneSignalRestClient;
import com.onesignal.OneSignalRestClientWrapper;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class OutcomeMeasureRequest extends OutcomeRequestBase {
    @Override
    public final void sendMeasure(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler) {
        ((OneSignalRestClientWrapper) this.client).getClass();
        OneSignalRestClient.post("outcomes/measure", jsonObject, new OneSignalRestClient.ResponseHandler(responseHandler));
    }

    public OutcomeMeasureRequest(OneSignalAPIClient client) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
    }
}
