package app.analytics;

import android.os.Bundle;
import android.util.Log;

import app.signal.dg0;
import app.signal.i6_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Makes exception logging wait briefly until Analytics echoes the "_ae" event back through the
 * listener.
 */
public final class ExceptionCallbackWaiter implements AnalyticsEventListener, AppExceptionLogger {

    public final i6_2 analytics;
    public final TimeUnit timeout;

    public final Object lock = new Object();

    public CountDownLatch latch;

    public ExceptionCallbackWaiter(i6_2 analytics, TimeUnit timeUnit) {
        this.analytics = analytics;
        this.timeout = timeUnit;
    }

    @Override
    public final void onEvent(Bundle bundle, String name) {
        // Read once into a local so a concurrent reset to null cannot affect this call. Events
        // arriving while no wait is active are ignored.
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
        // The lock allows only one wait at a time. The latch is created before the event is sent
        // so the echo cannot be missed.
        synchronized (this.lock) {
            dg0 logger = dg0.y;
            logger.l("Logging event _ae to Firebase Analytics with params " + bundle);
            this.latch = new CountDownLatch(1);
            this.analytics.j(bundle);
            logger.l("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 units of the configured time unit. A timeout is logged and the
                // call returns anyway.
                if (this.latch.await(500, this.timeout)) {
                    logger.l("App exception callback received from Analytics listener.");
                } else {
                    logger.m("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so later "_ae" events do not count down a finished latch.
            this.latch = null;
        }
    }
}
