// Stand-in for the Mapbox Maps SDK's Style (not served): the loaded style's uri, sources, layers
// (bottom to top) and images.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * In this stub, adding a source id a second time replaces the first source, and adding a layer id
 * a second time leaves two layers with that id. Mapbox instead throws CannotAddSourceException or
 * CannotAddLayerException.
 */
public class Style {
    private final String uri;
    private final HashMap<String, Source> sources = new HashMap<>();
    private final ArrayList<Layer> layers = new ArrayList<>();
    private final HashMap<String, Bitmap> images = new HashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    /** A layer whose anchor is not in the style goes on top. */
    public void addLayerBelow(Layer layer, String below) {
        Layer anchor = getLayer(below);
        layers.add(anchor == null ? layers.size() : layers.indexOf(anchor), layer);
    }

    public void addLayerAbove(Layer layer, String above) {
        Layer anchor = getLayer(above);
        layers.add(anchor == null ? layers.size() : layers.indexOf(anchor) + 1, layer);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public boolean removeLayer(Layer layer) {
        return layers.remove(layer);
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }
    }
}
