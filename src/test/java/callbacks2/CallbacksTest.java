/*
 * Checks that Callbacks prints, compares and hashes by its onClose callback alone: instances with
 * null onClose are equal whatever their type argument or constructor input, and hash to 0.
 */
package callbacks2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CallbacksTest {
    @Test
    public void callbacksCompareByTheirCloseCallback() {
        assertEquals("Callbacks(onClose=null)", new Callbacks<String>().toString());
        assertEquals(new Callbacks<String>(), new Callbacks<Integer>("ignored"));
        assertEquals(0, new Callbacks<String>().hashCode());
    }
}
