/*
 * Mutable holder pairing a request with a state that starts as INITIAL.
 */
package app.signal;

public final class RequestHolder {
    public RequestData request;
    public RequestState state = RequestState.INITIAL;
}
