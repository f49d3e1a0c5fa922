/*
 * Holds the context and the calling app's package name, and builds request bundles that carry an
 * installed package's version code. The bound service object lives in Connection, set when the
 * binder connects and cleared on disconnect, so readers see null whenever nothing is bound.
 */
package app.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;

import app.signal.TagLogger;

/**
 * Play Core's link to the Play Store update service: the package it calls for and the service once bound.
 */
public final class UpdateManager {
    public static final TagLogger logger = new TagLogger("AppUpdateService");
    public final Connection connection = new Connection();
    public final String callerPackage;
    public final Context context;

    public UpdateManager(Context context) {
        this.context = context;
        this.callerPackage = context.getPackageName();
    }

    /**
     * The request carries the version code installed for the package.
     */
    public static Bundle createRequestBundle(UpdateManager manager, String packageName) {
        Bundle bundle = new Bundle();
        try {
            // If the package is not installed, the lookup throws, the error is logged and the
            // bundle comes back without the key. Callers get an empty Bundle, not an exception.
            bundle.putLong("app.version.code", manager.context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(e, "No package %s", new Object[]{packageName});
        }
        return bundle;
    }

    public static final class Connection implements ServiceConnection {
        /**
         * volatile so a value written on the binder callback thread is seen by other threads at
         * once.
         */
        public volatile Object service;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = AppUtils.INSTANCE_A.asAppUpdateService(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    }
}
