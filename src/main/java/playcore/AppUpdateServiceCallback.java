/*
 * Receives the update service's reply over binder: onTransact checks the transaction code and
 * interface token, unpacks the Bundle and hands it to the subclass's onRequestInfo.
 */
package playcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder the update service replies to (IAppUpdateServiceCallback); a reply to an update-info request
 * arrives at onRequestInfo.
 */
public abstract class AppUpdateServiceCallback extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback";
    public static final int ON_REQUEST_INFO = IBinder.FIRST_CALL_TRANSACTION + 1;

    public AppUpdateServiceCallback() {
        // Registers this object under DESCRIPTOR, so queryLocalInterface on this binder returns it
        // inside the same process.
        attachInterface(this, DESCRIPTOR);
    }

    public abstract void onRequestInfo(Bundle info);

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != ON_REQUEST_INFO) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // The Bundle is unparcelled with this class's loader, and it is null when the sender wrote
        // a null Bundle.
        onRequestInfo(data.readBundle(getClass().getClassLoader()));
        return true;
    }
}
