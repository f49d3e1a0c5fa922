/*
 * Client side of AppUpdateService: requestUpdateInfo packs its arguments into a Parcel and sends
 * them to the remote binder, so the answer only ever comes back through the callback.
 */
package playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls an update service in another process over its binder; the reply comes back to the callback.
 */
public final class AppUpdateServiceProxy implements AppUpdateService {
    private final IBinder remote;

    public AppUpdateServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void requestUpdateInfo(String packageName, Bundle request, AppUpdateServiceCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            data.writeBundle(request);
            data.writeStrongBinder(callback);
            // FLAG_ONEWAY returns without waiting for the service, so there is no reply parcel;
            // the callback binder written above carries the result back.
            remote.transact(REQUEST_UPDATE_INFO, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
