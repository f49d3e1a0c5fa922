// GMS ads stand-in (play-services-ads is not served): the ad info a signal collector is given (the
// SDK's class has only an obfuscated name).
package adsignals;

public final class AdInfo {
}
