/*
 * Sends an app-exception "_ae" event through the Crashlytics analytics logger, then blocks until
 * that same event comes back through onEvent or a timeout passes. onException creates a one-shot
 * latch, logs the event and waits on the latch. onEvent releases the latch when it sees "_ae"
 * while a wait is in progress.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AppExceptionLogger;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ExceptionCallbackWaiter implements AnalyticsEventListener, AppExceptionLogger {

    public final CrashlyticsOriginAnalyticsEventLogger analytics;
    public final TimeUnit timeUnit;

    public final Object lock = new Object();

    /**
     * Non-null only while onException is waiting; onEvent ignores every event while this is null.
     */
    public CountDownLatch latch;

    public ExceptionCallbackWaiter(CrashlyticsOriginAnalyticsEventLogger analytics, TimeUnit timeUnit) {
        this.analytics = analytics;
        this.timeUnit = timeUnit;
    }

    @Override
    public final void onEvent(Bundle bundle, String name) {
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }

    @Override
    public final void onException(Bundle bundle) {
        // Holding lock keeps overlapping exceptions from running at once, so each wait owns its
        // own latch.
        synchronized (this.lock) {
            Logger logger = Logger.getLogger();
            logger.v("Logging event _ae to Firebase Analytics with params " + bundle);
            this.latch = new CountDownLatch(1);
            this.analytics.logEvent("_ae", bundle);
            logger.v("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 units of the constructor's timeUnit, which is half a second
                // for milliseconds. A timeout or an interruption is only logged, and the method
                // then returns normally.
                if (this.latch.await(500, this.timeUnit)) {
                    logger.v("App exception callback received from Analytics listener.");
                } else {
                    logger.w("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that any "_ae" event arriving after the wait has ended is ignored.
            this.latch = null;
        }
    }
}
