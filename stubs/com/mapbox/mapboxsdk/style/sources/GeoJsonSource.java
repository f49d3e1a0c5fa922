// Stand-in for the Mapbox Maps SDK's GeoJsonSource (not served): keeps the features it is given.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private final GeoJsonOptions options;
    private FeatureCollection features = FeatureCollection.fromFeatures(new Feature[]{});

    public GeoJsonSource(String id) {
        this(id, FeatureCollection.fromFeatures(new Feature[]{}), new GeoJsonOptions());
    }

    public GeoJsonSource(String id, FeatureCollection features, GeoJsonOptions options) {
        super(id);
        this.options = options;
        setGeoJson(features);
    }

    public void setGeoJson(FeatureCollection features) {
        this.features = features;
    }

    /** The stand-in evaluates no expressions: pass a null filter to get every feature. */
    public List<Feature> querySourceFeatures(Expression filter) {
        // Gives the features whole, once each; the SDK reads them from tiles, so may split or
        // repeat them.
        return features.features() == null ? new ArrayList<>() : features.features();
    }
}
