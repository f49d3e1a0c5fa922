// Stand-in for an AdMob internal type (not served) under the app's R8 name: the signal encoder of a
// signal request.
package com.google.android.gms.internal.ads;

public interface e0_2 {
}
