// Stand-in for play-services-location's LocationSettingsResponse: the success of a settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
