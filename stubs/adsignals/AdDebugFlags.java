// GMS ads stand-in (play-services-ads is not served): a switch the SDK reads at run time; DEBUG_LOGGING
// lets developer settings turn on ad debug logging.
package adsignals;

public final class AdDebugFlags {
    public static final AdDebugFlags DEBUG_LOGGING = new AdDebugFlags(true);

    private final Object value;

    private AdDebugFlags(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
