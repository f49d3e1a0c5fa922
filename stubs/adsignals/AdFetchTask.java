// GMS ads stand-in (play-services-ads is not served): fetches the ad signals for a request on its own
// thread into resultQueue. With no Play services ad service here, the fetch answers at once with an
// empty result (no fill).
package adsignals;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdFetchTask {
    public final LinkedBlockingQueue<AdSignalsResult> resultQueue = new LinkedBlockingQueue<>();
    public final long startTime = System.currentTimeMillis();

    public AdFetchTask(Context context, int requestType, String primaryId, String secondaryId, AdRequestState state) {
        new Thread(() -> resultQueue.offer(new AdSignalsResult(null, 1, 1))).start();
    }

    public void logEvent(int event, long startTime, Exception error) {
        AdLogger.debug("Ad signal event " + event + " after " + (System.currentTimeMillis() - startTime) + " ms" + (error == null ? "" : ": " + error));
    }
}
