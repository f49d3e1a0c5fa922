// GMS ads stand-in (play-services-ads is not served): whether ad debug logging is on, guarded by LOCK.
package adsignals;

public final class AdDebugState {
    public static final Object LOCK = new Object();
    public static boolean loggingEnabled;
}
