// Stand-in for the Mapbox navigation UI's R.styleable (not served; obfuscated d0_2): t is the
// NavigationMapRoute attribute set, whose entries 13 and 14 are the upcoming-maneuver arrow border
// and arrow colours. Its attributes are not in this build, so a style falls back to the colour
// resources the caller gives.
package com.mapbox.services.android.navigation.ui.v5;

public final class d0_2 {
    public static final int[] t = new int[15];
}
