/*
 * Holds the Clock given at construction. instance is a mutable static that stays null until
 * assigned.
 */
package client;

import clock.Clock;

/**
 * The shared retry client, made once over the shared Clock.
 */
public final class RetryClient {
    public static RetryClient instance;

    public final Clock clock;

    public RetryClient(Clock clock) {
        this.clock = clock;
    }
}
