/*
 * Checks that registering a breadcrumb handler keeps nothing and only writes a message under the
 * FirebaseCrashlytics tag.
 */
package app.crashlytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Log;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashlyticsBreadcrumbRegistrarTest {
    @Test
    public void registeringOnlyLogsThatNoHandlerIsKept() {
        // Makes debug messages for that tag loggable, so a debug-level message reaches ShadowLog.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        new CrashlyticsBreadcrumbRegistrar().registerBreadcrumbHandler(new BreadcrumbHandler() { });
        // Only the first message for the tag is checked.
        assertEquals("Could not register handler for breadcrumbs events.", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }
}
