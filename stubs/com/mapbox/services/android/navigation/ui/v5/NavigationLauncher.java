// Stand-in for the Mapbox navigation UI's NavigationLauncher (not served): the turn-by-turn host
// screen is not rebuilt here, so starting navigation records the options it was given.
package com.mapbox.services.android.navigation.ui.v5;

import android.app.Activity;

public final class NavigationLauncher {
    public static NavigationLauncherOptions lastStarted;

    public static void startNavigation(Activity activity, NavigationLauncherOptions options) {
        lastStarted = options;
    }
}
