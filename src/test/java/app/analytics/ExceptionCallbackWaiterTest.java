/*
 * Checks ExceptionCallbackWaiter under Robolectric: registered on the FirebaseAnalytics dispatcher
 * and called with empty params, it must return within five seconds and leave "_ae" as the first
 * event.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExceptionCallbackWaiterTest {
    @Test
    public void appExceptionEventIsLoggedAndItsEchoEndsTheWait() {
        // FirebaseApp has to be initialized before getInstance, which otherwise throws.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseAnalytics analytics = FirebaseApp.getInstance().get(FirebaseAnalytics.class);
        ExceptionCallbackWaiter waiter = new ExceptionCallbackWaiter(new CrashlyticsOriginAnalyticsEventLogger(), TimeUnit.SECONDS);
        analytics.dispatcher.listeners.add(waiter);
        Bundle params = new Bundle();
        long start = System.nanoTime();
        waiter.onException(params);
        // A return within five seconds shows that onException did not block for a long wait.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
        // events.get(0) is the first event dispatched, so the first event logged must be "_ae".
        assertEquals("_ae", analytics.dispatcher.events.get(0).first);
    }
}
