package net.torbeto;

import java.util.concurrent.TimeUnit;

import clock.Clock;

import client.RetryClient;

/**
 * Tracks failed responses and the earliest time the next request may be made. Times are in
 * milliseconds since the epoch.
 */
public final class BackoffPolicy {

  public static final long HALF_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(30);
  public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24);

  public long nextAttemptTime;
  public int failureCount;
  public final RetryClient client;

  /**
   * The shared Clock and RetryClient are created on first use, and every later policy
   * reuses them.
   */
  public BackoffPolicy() {
    if (Clock.instance == null) {
      Clock.instance = new Clock();
    }
    if (RetryClient.instance == null) {
      RetryClient.instance = new RetryClient(Clock.instance);
    }
    client = RetryClient.instance;
  }

    /** Records the response code of a request and sets the earliest time of the next attempt. */
    public final synchronized void onResponseCode(int code) {
        // A 2xx, 401 or 404 response counts as success and resets the failure count. It leaves
        // nextAttemptTime as it was.
        if(countsAsSuccess(code)) {
            synchronized(this) {
                failureCount = 0;
            }
        } else {
            // The count goes up before the delay is computed, so the first failure gives 2^1.
            failureCount++;
            long delay;
            synchronized(this) {
                // Any failure other than 429 or 5xx waits a full day.
                if(!isRateLimitResponse(code) && !isServerError(code)) {
                    // Fixed back-off (for other errors)
                    delay = DAY_MILLIS;
                } else {
                    // Exponential back-off (for rate limiting and server errors)
                    double delayMillis = Math.pow(2.0, failureCount);
                    // Add [0, 1000) ms of randomness
                    delayMillis += (long)(Math.random() * 1000);
                    // Limit the back-off to half an hour
                    delayMillis = Math.min(delayMillis, HALF_HOUR_MILLIS);
                    // Example: failureCount 3 gives 8 plus 0 to 999, so 8 to 1007 ms. The cap of
                    // 1,800,000 only applies after about 21 failures.
                    delay = (long)delayMillis;
                }
            }

            nextAttemptTime = System.currentTimeMillis() + delay;
        }
    }

  private static boolean isServerError(int responseCode) {
    return responseCode >= 500 && responseCode < 600;
  }

  private static boolean countsAsSuccess(int responseCode) {
    return (responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404;
  }

  private static boolean isRateLimitResponse(int responseCode) {
    return responseCode == 429;
  }

}
