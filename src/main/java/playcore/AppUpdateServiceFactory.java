/*
 * Builds the caller-facing update service object from a connected service's IBinder.
 */
package playcore;

import android.os.IBinder;

/**
 * Turns the binder of a bound update service into the interface callers use.
 */
public interface AppUpdateServiceFactory {
    Object asAppUpdateService(IBinder binder);
}
