// Stand-in for the Mapbox Maps SDK's GeoJsonOptions (not served): a GeoJSON source's tiling options.
package com.mapbox.mapboxsdk.style.sources;

import java.util.HashMap;

public class GeoJsonOptions extends HashMap<String, Object> {
    public GeoJsonOptions withMaxZoom(int maxZoom) {
        put("maxzoom", maxZoom);
        return this;
    }
}
