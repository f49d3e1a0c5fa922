/*
 * Posts outcome data with its sources to "outcomes/measure_sources" through OneSignal's static
 * REST client, with the caller's handler wrapped in a ResponseHandler.
 */
package outcomes;

import com.onesignal.OneSignalAPIClient;
import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.OneSignalRestClient;
import com.onesignal.OneSignalRestClientWrapper;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class OutcomeMeasureSourcesRequest extends OutcomeRequestBase {
    @Override
    public final void sendMeasure(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler) {
        ((OneSignalRestClientWrapper) this.client).getClass();
        OneSignalRestClient.post("outcomes/measure_sources", jsonObject, new OneSignalRestClient.ResponseHandler(responseHandler));
    }

    public OutcomeMeasureSourcesRequest(OneSignalAPIClient client) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
    }
}
