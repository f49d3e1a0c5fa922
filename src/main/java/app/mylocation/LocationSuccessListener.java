package app.mylocation;

import com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation.MyLocationFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import yd.l_2;

import zd.f_2;

/**
 * Forwards a success result to the wrapped callback unchanged.
 */
public final class LocationSuccessListener implements OnSuccessListener {
    public final l_2 callback;

    public LocationSuccessListener(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        l_2 callback = this.callback;
        int first = MyLocationFragment.DEFAULT_INDEX;
        f_2.f(callback, "$tmp0");
        callback.j(obj);
    }
}
