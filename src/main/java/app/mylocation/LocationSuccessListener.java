/*
 * Adapts a Kotlin one-argument function to a Play Services OnSuccessListener. Each successful task
 * result is passed unchanged to the wrapped callback, and the callback's return value is
 * discarded. The callback must be non-null when onSuccess runs, or the null check throws.
 */
package app.mylocation;

import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.MyLocationFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public LocationSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        int first = MyLocationFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
