/*
 * Declares the binder interface for asking the update service about an app; AppUpdateServiceProxy
 * implements it and replies arrive at AppUpdateServiceCallback.
 */
package playcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Play Core's interface to the Play Store update service (IAppUpdateService; the AAR has it only under an
 * R8 name).
 */
public interface AppUpdateService extends IInterface {
    String DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
    /**
     * The proxy sends this code unchanged, so the service side must dispatch on the same value.
     */
    int REQUEST_UPDATE_INFO = IBinder.FIRST_CALL_TRANSACTION + 1;

    void requestUpdateInfo(String packageName, Bundle request, AppUpdateServiceCallback callback) throws RemoteException;
}
