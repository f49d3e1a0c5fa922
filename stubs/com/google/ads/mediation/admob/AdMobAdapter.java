// AdMob stand-in (play-services-ads is not served): com.google.ads.mediation.admob.AdMobAdapter, the
// class whose network extras (e.g. "collapsible") an AdMob request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
