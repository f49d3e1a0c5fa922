// Stand-in for the Mapbox Maps SDK's MapView (not served: its renderer is Android-only native code).
// A plain map area: one solid colour per style, so street, satellite and traffic maps look different.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap map = new MapboxMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls back on the main looper, as the map is never ready within this call. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    void showStyle(String uri) {
        if (uri.contains("satellite")) {
            setBackgroundColor(Color.rgb(46, 74, 46));
        } else if (uri.contains("night")) {
            setBackgroundColor(Color.rgb(30, 42, 58));
        } else if (uri.contains("traffic")) {
            setBackgroundColor(Color.rgb(224, 224, 224));
        } else {
            setBackgroundColor(Color.rgb(242, 239, 233));
        }
    }
}
