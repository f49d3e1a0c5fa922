/*
 * Runs ProtoRequestTask with a reflected method and checks that the result lands in a copy of the
 * prototype, not in the prototype itself.
 */
package app.signal;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProtoRequestTaskTest {
    /**
     * Public and static so that getMethod finds it and it can be invoked with no receiver; it puts
     * 1 or 12 in slot0 from the flag and the target's length plus 30 in slot1, then returns the
     * LongMapRecord as a string.
     */
    public static String signal(Object target, boolean enabled) {
        LongMapRecord record = new LongMapRecord(null);
        record.slot0 = enabled ? 1L : 12L;
        record.slot1 = ((String) target).length() + 30L;
        return record.toString();
    }

    @Test
    public void executeWritesTheReflectedPairIntoACopyOfTheProto() throws Exception {
        SignalProto prototype = new SignalProto();
        ProtoBuilder builder = new ProtoBuilder(prototype);
        ProtoRequestTask task = new ProtoRequestTask(new TaskContext("four"), builder, 0);
        task.method = getClass().getMethod("signal", Object.class, boolean.class);
        // The 12 read back shows the flag arrived as false, and "four" gives 4 + 30 = 34; these
        // become firstValue and secondValue on the builder's instance while the prototype keeps 0.
        task.execute();
        assertEquals(12L, builder.instance.firstValue);
        assertEquals(34L, builder.instance.secondValue);
        assertEquals(0L, prototype.firstValue);
    }
}
