// Stand-in for the Mapbox Maps SDK's SymbolLayer (not served).
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) {
        super(id, sourceId);
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
