// GMS ads stand-in (play-services-ads is not served): the signal encoder of a signal request (the
// SDK's type has only an obfuscated name).
package adsignals;

public interface SignalEncoder {
}
