// Stand-in for the Mapbox navigation UI's R.styleable (not served): NavigationMapRoute is the route's
// attribute set, whose entries NavigationMapRoute_upcomingManeuverArrowBorderColor (13) and
// NavigationMapRoute_upcomingManeuverArrowColor (14) are the upcoming-maneuver arrow border and arrow
// colours. Its attributes are not in this build, so a style falls back to the colour resources the
// caller gives.
package com.mapbox.services.android.navigation.ui.v5;

public final class R {
    public static final class styleable {
        public static final int[] NavigationMapRoute = new int[15];
        public static final int NavigationMapRoute_upcomingManeuverArrowBorderColor = 13;
        public static final int NavigationMapRoute_upcomingManeuverArrowColor = 14;
    }
}
