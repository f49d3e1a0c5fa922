/*
 * Covers small signal helpers: LongMapRecord's string round trip, the order in which
 * SignalRequestContext.dispose runs its hooks, and which executor or value the SignalFactory and
 * StringSupplier providers yield.
 */
package app.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;

import adsignals.AdExecutors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignalClassesTest {
    @Test
    public void longMapRecordRoundTripsItsSlots() {
        LongMapRecord record = new LongMapRecord(null);
        record.slot0 = 10L;
        record.slot2 = 30L;
        record.slot4 = Long.MAX_VALUE;
        // Parsing the toString output restores the set slots, leaves the unset slot1 null and
        // keeps Long.MAX_VALUE exact.
        LongMapRecord copy = new LongMapRecord(record.toString());
        assertEquals(Long.valueOf(10L), copy.slot0);
        assertNull(copy.slot1);
        assertEquals(Long.valueOf(30L), copy.slot2);
        assertEquals(Long.valueOf(Long.MAX_VALUE), copy.slot4);
        // Text that does not parse as a record leaves every slot null instead of throwing.
        assertNull(new LongMapRecord("not a record").slot0);
    }

    @Test
    public void disposeNotifiesThenUnregisters() {
        List<Object> events = new ArrayList<>();
        SignalRequestBuilder builder = new SignalRequestBuilder();
        // Both hooks append to one list so that their call order can be checked.
        builder.notifier = () -> events.add("disposed");
        builder.scheduler = events::add;
        SignalRequestContext context = new SignalRequestContext(builder);
        // dispose calls the notifier first and then hands the context itself to the scheduler.
        context.dispose();
        assertEquals(2, events.size());
        assertEquals("disposed", events.get(0));
        assertSame(context, events.get(1));
    }

    @Test
    public void providersBuildTheirValues() {
        AdEventListener listener = new AdEventListener() {};
        // Index 0 binds the supplied listener to the AdExecutors.DIRECT executor, while index 1
        // below binds the reporter to the main-thread executor.
        ListenerBinding binding = (ListenerBinding) new SignalFactory(null, () -> listener, 0).get();
        assertSame(listener, binding.listener);
        assertSame(AdExecutors.DIRECT, binding.executor);
        AdEventReporter reporter = new AdEventReporter() {};
        assertSame(TaskExecutors.MAIN_THREAD, ((ListenerBinding) new SignalFactory(null, () -> reporter, 1).get()).executor);
        assertEquals("sig", new StringSupplier(() -> "sig").get());
        // A supplier that yields null makes get throw NullPointerException rather than return
        // null.
        assertThrows(NullPointerException.class, () -> new StringSupplier(() -> null).get());
    }
}
