// GMS ads stand-in (play-services-ads is not served): the result of an ad-signal fetch (the SDK's
// class has only an obfuscated name); statusCode is its status code.
package adsignals;

public final class AdSignalsResult {
    public final int statusCode;

    public AdSignalsResult(Object signals, int version, int statusCode) {
        this.statusCode = statusCode;
    }
}
