// GMS ads stand-in (play-services-ads is not served): state of the ad-signal requests; resultState is the
// outcome of the last fetch that delivered a result.
package adsignals;

public final class AdRequestState {
    public static int resultState;
}
