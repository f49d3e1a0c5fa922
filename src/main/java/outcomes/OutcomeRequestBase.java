/*
 * Stores the API client for outcome requests and rejects null with a Kotlin parameter check;
 * subclasses supply sendMeasure.
 */
package outcomes;

import com.onesignal.OneSignalAPIClient;

import kotlin.jvm.internal.Intrinsics;

public abstract class OutcomeRequestBase implements OutcomeRequest {
    public final OneSignalAPIClient client;

    public OutcomeRequestBase(OneSignalAPIClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }
}
