/*
 * Adapts a Kotlin one-argument function to a Play services task success listener. It passes the
 * task's result object straight into the function and ignores what the function returns.
 */
package app.navigation2;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class RouteFinderSuccessCallback implements OnSuccessListener {
    public final Function1 callback;

    public RouteFinderSuccessCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override // OnSuccessListener
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }
}
