/*
 * Checks SignalDbUtil's small utilities: waiting on a future through an interrupt, null checks
 * over a prefix of an array, a compare-and-set step, a type-code mapping and three callback
 * constants.
 */
package app.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.junit.Test;

public class SignalDbUtilHelpersTest {
    static final class Holder {
        volatile Object value = "a";
    }

    @Test
    public void helpersWaitCheckSwapAndMap() throws Exception {
        CompletableFuture<String> future = new CompletableFuture<>();
        // Interrupting the test thread first means the wait has to carry on through the interrupt.
        Thread.currentThread().interrupt();
        new Thread(() -> future.complete("done")).start();
        // The value is still returned despite the pending interrupt.
        assertEquals("done", SignalDbUtil.getUninterruptibly(future));
        // The interrupt flag is set again once the wait ends; Thread.interrupted also clears it,
        // so later tests start uninterrupted.
        assertTrue(Thread.interrupted());

        // Only the first count elements are checked: with 2 the null at index 1 is reported, and
        // with 1 it lies outside the checked range.
        NullPointerException npe = assertThrows(NullPointerException.class, () -> SignalDbUtil.checkNotNullElements(2, new Object[]{"x", null}));
        assertEquals("at index 1", npe.getMessage());
        SignalDbUtil.checkNotNullElements(1, new Object[]{"x", null});

        AtomicReferenceFieldUpdater<Holder, Object> updater = AtomicReferenceFieldUpdater.newUpdater(Holder.class, Object.class, "value");
        Holder holder = new Holder();
        // Succeeds while the field holds the expected "a" and swaps in "b"; a second try expecting
        // "a" fails and leaves "b" in place.
        assertTrue(SignalDbUtil.casLoop(updater, holder, "a", "b"));
        assertFalse(SignalDbUtil.casLoop(updater, holder, "a", "c"));
        assertSame("b", holder.value);

        assertEquals(1, SignalDbUtil.mapType(0));
        assertEquals(2, SignalDbUtil.mapType(1));
        assertEquals(1001, SignalDbUtil.mapType(1000));
        // A code outside the mapped ones gives 0.
        assertEquals(0, SignalDbUtil.mapType(5));
    }

    @Test
    public void interfaceRoles() {
        // An exception with no message maps to an empty string.
        assertEquals("", SignalDbUtil.EXCEPTION_MAPPER.apply(new IllegalStateException()));
        boolean[] released = {false};
        SignalDbUtil.RELEASER.accept((common.Releasable) () -> released[0] = true);
        assertTrue(released[0]);
        // The first codec name scores 1 and the second scores 0.
        assertEquals(1, SignalDbUtil.CODEC_SCORER.score(new CodecInfo("OMX.google.aac.decoder")));
        assertEquals(0, SignalDbUtil.CODEC_SCORER.score(new CodecInfo("OMX.qcom.video.decoder.avc")));
    }
}
