package outcomes;

import com.onesignal.i3_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the client that each outcome request subclass sends through.
 */
public abstract class OutcomeRequestBase implements OutcomeRequest {
    public final i3_2 client;

    public OutcomeRequestBase(i3_2 client) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
    }
}
