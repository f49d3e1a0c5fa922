package outcomes;

import com.onesignal.i3_2;
import com.onesignal.k3_2;
import com.onesignal.u3_2;
import com.onesignal.y3_2;
import com.onesignal.z3_2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class OutcomeMeasureSourcesRequest extends OutcomeRequestBase {
    @Override
    public final void sendMeasure(JSONObject jSONObject, k3_2 responseHandler) {
        ((z3_2) this.client).getClass();
        // Same as the plain measure request, except the body goes to "outcomes/measure_sources".
        u3_2.b("outcomes/measure_sources", jSONObject, new y3_2(responseHandler));
    }

    public OutcomeMeasureSourcesRequest(i3_2 client) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
    }
}
