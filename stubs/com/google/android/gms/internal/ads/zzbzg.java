// Stand-in for an AdMob internal type (not served) under its R8 name: the ad info a signal collector
// is given.
package com.google.android.gms.internal.ads;

public final class zzbzg {
}
