// Stand-in for the Mapbox navigation SDK's NavigationRoute (not served): hands the request on to the
// real MapboxDirections client (mapbox-sdk-services), at the base URL the system property
// "mapbox.directions.baseUrl" names (default https://api.mapbox.com).
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.geojson.Point;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NavigationRoute {
    private final MapboxDirections directions;

    NavigationRoute(MapboxDirections directions) {
        this.directions = directions;
    }

    public static Builder builder(Context context) {
        // The context is ignored; the SDK's builder takes the request language and voice units
        // from the device locale through it.
        return new Builder();
    }

    /** Answers on the main thread, as Retrofit does on Android. */
    public void getRoute(Callback<DirectionsResponse> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        directions.enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                main.post(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                main.post(() -> callback.onFailure(call, t));
            }
        });
    }

    public static final class Builder {
        private final MapboxDirections.Builder directions = MapboxDirections.builder()
                .baseUrl(System.getProperty("mapbox.directions.baseUrl", "https://api.mapbox.com"))
                .steps(true);

        public Builder accessToken(String accessToken) {
            directions.accessToken(accessToken);
            return this;
        }

        public Builder profile(String profile) {
            directions.profile(profile);
            return this;
        }

        public Builder origin(Point origin) {
            directions.origin(origin);
            return this;
        }

        public Builder destination(Point destination) {
            directions.destination(destination);
            return this;
        }

        public NavigationRoute build() {
            return new NavigationRoute(directions.build());
        }
    }
}
