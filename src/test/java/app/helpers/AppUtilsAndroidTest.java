/*
 * Robolectric tests of AppUtils against the application context. They cover the home and
 * nearby-place lists, the lifecycle coroutine scope and ad size parcels. They also cover the ad
 * fetch wait with its static AdRequestState, ad debug logging driven by developer settings, and
 * main-thread detection. Tests that read static fields reset them first, so an earlier test's
 * value can't decide the result.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeParentItem;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesItem;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import adsignals.AdDebugState;
import adsignals.AdRequestState;
import adsignals.AdSignalsResult;
import adsignals.AdSizeSpec;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsAndroidTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void homeItemsHoldFourSectionsAndAnAdSlot() {
        List items = AppUtils.getHomeItems(context);
        // Four sections plus one null slot give the size of 5.
        assertEquals(5, items.size());
        assertNull(items.get(1));
        HomeParentItem maps = (HomeParentItem) items.get(0);
        assertEquals(context.getString(R.string.maps_and_navigation), maps.getTitle());
        assertEquals(4, maps.getChildren().size());
    }

    @Test
    public void nearbyTilesEachSearchTheirOwnCategory() {
        HashMap<String, String> ids = new HashMap<>();
        // Null categories are ad slots and are skipped; tiles are keyed by their shown name, so a
        // repeated name keeps only the last category.
        for (Object category : AppUtils.getNearbyPlaces(context)) {
            if (category != null) {
                for (NearbyPlacesSubItem item : ((NearbyPlacesItem) category).subList) {
                    ids.put(item.itemName, item.categoryType);
                }
            }
        }
        // Each pair shares a broad area, so equal ids here would mean two tiles search the same
        // category.
        assertNotEquals(ids.get(context.getString(R.string.car_repair)), ids.get(context.getString(R.string.car_wash)));
        assertNotEquals(ids.get(context.getString(R.string.city_park)), ids.get(context.getString(R.string.amusement_park)));
        assertNotEquals(ids.get(context.getString(R.string.government_office)), ids.get(context.getString(R.string.accountant)));
    }

    @Test
    public void lifecycleScopeIsMadeOnceAndCancelledOnDestroy() {
        // A minimal owner whose registry starts in INITIALIZED; the test moves its state by hand.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        // RESUMED before the scope is made, so its observer joins a live lifecycle.
        registry.setCurrentState(Lifecycle.State.RESUMED);
        LifecycleCoroutineScopeImpl scope = AppUtils.getLifecycleScope(owner);
        // The same instance comes back twice and matches the registry's own cached scope, so
        // AppUtils must reuse the lifecycle's scope rather than build a new one.
        assertSame(scope, AppUtils.getLifecycleScope(owner));
        assertSame(scope, LifecycleKt.getCoroutineScope(registry));
        // One observer, so the scope registered itself once despite two getLifecycleScope calls.
        assertEquals(1, registry.getObserverCount());
        // Moving to DESTROYED notifies that observer, which has to cancel the scope's Job.
        registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertTrue(scope.getCoroutineContext().get(Job.Key).isCancelled());
    }

    @Test
    public void adSizeParcelKeepsTheSizesInOrder() {
        AdSizeSpec fluid = new AdSizeSpec();
        // A fluid spec comes first and a 320 by 50 banner second; the parcel must keep that order
        // and map fluid to the shared AdSize.FLUID.
        fluid.isFluid = true;
        AdSizeSpec banner = new AdSizeSpec();
        banner.width = 320;
        banner.height = 50;
        AdSizeParcel parcel = AppUtils.buildAdSizeParcel(context, Arrays.asList(fluid, banner));
        assertEquals(2, parcel.sizes.length);
        assertSame(AdSize.FLUID, parcel.sizes[0]);
        assertEquals(320, parcel.sizes[1].getWidth());
        assertEquals(50, parcel.sizes[1].getHeight());
    }

    @Test
    public void adFetchResultSetsTheRequestState() {
        AdRequestState.resultState = 0;
        AdSignalsResult result = AppUtils.awaitAdFetch(context, 1, "primary", "secondary", new AdRequestState());
        // A completed fetch returns status 1 and moves the static state from 0 to 2.
        assertEquals(1, result.statusCode);
        assertEquals(2, AdRequestState.resultState);
    }

    @Test
    public void adFetchWaitEndedWithoutResultGivesTheDefaultAndKeepsTheState() {
        AdRequestState.resultState = 0;
        // Interrupting the test thread first makes the wait end early, so the default result comes
        // back and the state stays 0.
        Thread.currentThread().interrupt();
        AdSignalsResult result = AppUtils.awaitAdFetch(context, 1, "primary", "secondary", new AdRequestState());
        assertEquals(1, result.statusCode);
        assertEquals(0, AdRequestState.resultState);
        // Thread.interrupted clears the flag as it reads it; false means the flag was already
        // clear when awaitAdFetch returned.
        assertFalse(Thread.interrupted());
    }

    @Test
    public void adDebugLoggingFollowsDeveloperSettings() throws InterruptedException {
        AdDebugState.loggingEnabled = false;
        AppUtils.updateAdDebugLogging(context);
        // The sleeps give an update that lands after the call returns time to show: 100 ms here,
        // and below up to 100 polls of 20 ms, or 2 s.
        Thread.sleep(100);
        assertFalse(AdDebugState.loggingEnabled);
        // Turning developer settings on through Settings.Global must switch logging on.
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 1);
        AppUtils.updateAdDebugLogging(context);
        for (int i = 0; i < 100 && !AdDebugState.loggingEnabled; i++) {
            Thread.sleep(20);
        }
        assertTrue(AdDebugState.loggingEnabled);
    }

    @Test
    public void isMainThreadOnlyOnTheMainLooper() throws InterruptedException {
        // Robolectric runs the test on its main looper thread, so this is true here.
        assertTrue(AppUtils.isMainThread());
        AtomicBoolean onOther = new AtomicBoolean(true);
        // Starts true, so a thread that never writes it fails the check; join makes its write
        // visible here.
        Thread other = new Thread(() -> onOther.set(AppUtils.isMainThread()));
        other.start();
        other.join();
        assertFalse(onOther.get());
    }
}
