package app.navigation2;

import x6.OnSuccessListener;
import yd.Function1;

public final class RouteFinderSuccessCallback implements OnSuccessListener {
    public final Function1 callback;

    public RouteFinderSuccessCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override // x6.OnSuccessListener
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }
}
