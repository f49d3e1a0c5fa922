// Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk, not served: Android-only native renderer):
// the SDK entry point, keeping the access token and the application context.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Mapbox instance;
    private final Context context;
    private final String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext(), accessToken);
        }
        return instance;
    }

    public static Context getApplicationContext() {
        return instance.context;
    }
}
