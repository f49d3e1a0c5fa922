package outcomes;

import com.onesignal.i3_2;
import com.onesignal.k3_2;
import com.onesignal.u3_2;
import com.onesignal.y3_2;
import com.onesignal.z3_2;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class OutcomeMeasureRequest extends OutcomeRequestBase {
    @Override
    public final void sendMeasure(JSONObject jSONObject, k3_2 responseHandler) {
        ((z3_2) this.client).getClass();
        // Posts the JSON body to "outcomes/measure"; responseHandler is wrapped rather than called
        // here.
        u3_2.b("outcomes/measure", jSONObject, new y3_2(responseHandler));
    }

    public OutcomeMeasureRequest(i3_2 client) {
        super(client);
        Intrinsics.checkNotNullParameter(client, "client");
    }
}
