/*
 * Robolectric tests for app-wide helpers: reporting to Crashlytics and Analytics through an
 * initialized FirebaseApp, image loading, a permission check that also consults app ops, lookups
 * up the view and navigation trees, object descriptions, a visibility setter, turning a binder
 * into the update service interface, and a cyclic counter. Each Firebase test reads what the
 * helper sent directly from the fields of the component it reaches through
 * FirebaseApp.getInstance.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valtetec.gps.map.navigation.locations.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import playcore.AppUpdateService;
import playcore.AppUpdateServiceProxy;
import playcore.AppUpdateServiceCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startFirebase() {
        // Runs before every test, so both the helpers and the assertions find a default
        // FirebaseApp.
        FirebaseApp.initializeApp(app);
    }

    @Test
    public void recordExceptionLogsTheLineThenRecordsTheException() {
        IllegalStateException e = new IllegalStateException("boom");
        // The tag is logged as a line first, and only then is the exception recorded.
        AppUtils.recordException("hideKeyboard", e);
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // The log line has to end with a space and the tag, so any prefix before it is allowed.
        assertTrue(crashlytics.core.controller.log.get(0).endsWith(" hideKeyboard"));
        // Exactly one exception is recorded, the same instance that was passed in.
        assertEquals(Collections.singletonList(e), crashlytics.recorded);
    }

    @Test
    public void postFirebaseEventLogsTheEventWithItsBundle() {
        AppUtils.postFirebaseEvent("SPEEDOMETER_SCREEN");
        FirebaseAnalytics analytics = FirebaseApp.getInstance().get(FirebaseAnalytics.class);
        // The event is logged under its name, with a bundle whose entry uses that name as both key
        // and value.
        assertEquals("SPEEDOMETER_SCREEN", analytics.dispatcher.events.get(0).first);
        assertEquals("SPEEDOMETER_SCREEN", analytics.dispatcher.events.get(0).second.getString("SPEEDOMETER_SCREEN"));
    }

    @Test
    public void loadImageIntoShowsTheDrawable() throws Exception {
        ImageView imageView = new ImageView(app);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(48, 48));
        // The load finishes asynchronously, so the drawable is not yet set when this call returns.
        AppUtils.loadImageInto(imageView, R.drawable.app_icon);
        // Polls up to 250 times with 20 ms pauses, about five seconds in all, draining the main
        // looper each time so that posted results get delivered.
        for (int i = 0; i < 250 && imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(imageView.getDrawable());
    }

    @Test
    public void checkAppOpPermissionGivesGrantedDeniedAndAppOpDenied() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        shadowOf(app).denyPermissions(permission);
        // With the runtime permission denied, the result is -1.
        assertEquals(-1, AppUtils.checkAppOpPermission(app, permission));
        shadowOf(app).grantPermissions(permission);
        // Granted, with the app op left at its default, gives 0.
        assertEquals(0, AppUtils.checkAppOpPermission(app, permission));
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Setting the fine-location op to ignored for this uid and package turns the still-granted
        // permission into -2.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertEquals(-2, AppUtils.checkAppOpPermission(app, permission));
    }

    @Test
    public void findBottomSheetBehaviorFindsTheSheetOfTheAncestor() {
        CoordinatorLayout coordinator = new CoordinatorLayout(app);
        FrameLayout sheet = new FrameLayout(app);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        params.setBehavior(behavior);
        // The sheet's CoordinatorLayout.LayoutParams carry the behavior, and the child sits one
        // level below the sheet.
        coordinator.addView(sheet, params);
        View child = new View(app);
        sheet.addView(child);
        // The lookup climbs from the child through its parents to the sheet and returns that
        // sheet's behavior.
        assertSame(behavior, AppUtils.findBottomSheetBehavior(child));
        // A view with no parent has no such ancestor, so the result is null.
        assertNull(AppUtils.findBottomSheetBehavior(new View(app)));
    }

    @Test
    public void destinationChecksWalkUpToTheGraph() {
        NavGraph graph = new NavGraph(new NavGraphNavigator(new NavigatorProvider()));
        graph.setId(1);
        NavDestination destination = new NavDestination("test");
        destination.setId(2);
        graph.addDestination(destination);
        // Id 1 belongs to the parent graph, so the check walks up from the destination to reach
        // it.
        assertTrue(AppUtils.hasDestinationWithId(destination, 1));
        assertFalse(AppUtils.hasDestinationWithId(destination, 3));
        // The destination's own id counts, while an empty set never matches.
        assertTrue(AppUtils.hasDestinationInIds(destination, Collections.singleton(2)));
        assertFalse(AppUtils.hasDestinationInIds(destination, Collections.emptySet()));
    }

    @Test
    public void appendObjectDescriptionWritesNameAndIdentity() {
        Fragment fragment = new Fragment();
        StringBuilder out = new StringBuilder();
        AppUtils.appendObjectDescription(fragment, out);
        // Writes the simple class name, an opening brace and the hex identity hash, with no
        // closing brace.
        assertEquals("Fragment{" + Integer.toHexString(System.identityHashCode(fragment)), out.toString());
    }

    @Test
    public void setViewFlagsChangesOnlyTheVisibility() {
        View view = new View(app);
        view.setEnabled(false);
        // Only the visibility bits change; the disabled state set earlier survives.
        AppUtils.INSTANCE_A.setViewFlags(view, View.INVISIBLE);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertFalse(view.isEnabled());
    }

    @Test
    public void asAppUpdateServiceGivesTheLocalServiceOrAProxy() {
        Binder binder = new Binder();
        AppUpdateService local = new AppUpdateService() {
            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public void requestUpdateInfo(String packageName, Bundle request, AppUpdateServiceCallback callback) {
            }
        };
        // A binder with no local interface gets wrapped in a proxy.
        assertTrue(AppUtils.INSTANCE_A.asAppUpdateService(new Binder()) instanceof AppUpdateServiceProxy);
        binder.attachInterface(local, AppUpdateService.DESCRIPTOR);
        // Once the local service is attached under DESCRIPTOR, that same object comes back with no
        // proxy, and null gives null.
        assertSame(local, AppUtils.INSTANCE_A.asAppUpdateService(binder));
        assertNull(AppUtils.INSTANCE_A.asAppUpdateService(null));
    }

    @Test
    public void incrementIndexCyclesThroughEight() {
        // Indexes run from 0 to 7: 6 steps to 7, and 7 wraps to 0.
        assertEquals(7, AppUtils.incrementIndex(6));
        assertEquals(0, AppUtils.incrementIndex(7));
    }
}
