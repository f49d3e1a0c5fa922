package client;

import clock.ClientHolder;

/**
 * The shared retry client, made once over the shared ClientHolder.
 */
public final class RetryClient {
    public static RetryClient instance;

    public final ClientHolder clock;

    public RetryClient(ClientHolder clock) {
        this.clock = clock;
    }
}
