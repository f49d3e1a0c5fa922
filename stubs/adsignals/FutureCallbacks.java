// GMS ads stand-in (play-services-ads is not served): callbacks for SDK futures.
package adsignals;

public final class FutureCallbacks {
    public static void logFailures(AdFuture future, String taskName) {
        future.whenComplete((result, error) -> {
            if (error != null) {
                AdLogger.warn(taskName + " failed.", error);
            }
        });
    }
}
