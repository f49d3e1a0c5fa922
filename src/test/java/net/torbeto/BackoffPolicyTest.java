/*
 * Checks how BackoffPolicy reacts to HTTP codes. A 429 and then a 503 each add a failure and
 * schedule the next attempt within about a second. A 400 adds a failure and pushes the next
 * attempt at least DAY_MILLIS out. Each of 200, 401 and 404 resets the count to zero, even right
 * after a 500.
 */
package net.torbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BackoffPolicyTest {
    @Test
    public void responseCodesMoveFailureCountAndNextAttempt() {
        BackoffPolicy policy = new BackoffPolicy();
        long start = System.currentTimeMillis();
        policy.onResponseCode(429);
        assertEquals(1, policy.failureCount);
        assertTrue(policy.nextAttemptTime >= start + 2 && policy.nextAttemptTime <= System.currentTimeMillis() + 1001);
        policy.onResponseCode(503);
        assertEquals(2, policy.failureCount);
        assertTrue(policy.nextAttemptTime <= System.currentTimeMillis() + 1003);
        policy.onResponseCode(400);
        assertEquals(3, policy.failureCount);
        assertTrue(policy.nextAttemptTime >= start + BackoffPolicy.DAY_MILLIS);
        for (int code : new int[]{200, 401, 404}) {
            policy.onResponseCode(500);
            policy.onResponseCode(code);
            assertEquals(0, policy.failureCount);
        }
    }
}
