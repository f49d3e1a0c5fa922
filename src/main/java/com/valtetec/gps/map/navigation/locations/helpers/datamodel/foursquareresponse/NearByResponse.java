/*
 * Top level of a nearby search response as parsed by Gson: a list of Results under results and a
 * Context under context. Callers read the places through getResults, and the nested Results,
 * Geocodes and Main classes then supply names, distances and coordinates.
 */
package com.valtetec.gps.map.navigation.locations.helpers.datamodel.foursquareresponse;

import java.util.ArrayList;
import java.util.Objects;

public final class NearByResponse {
    @com.google.gson.annotations.SerializedName(value = "results")
    private ArrayList<Results> results;
    @com.google.gson.annotations.SerializedName(value = "context")
    private Context context;

    /**
     * Returns the list itself, so any change a caller makes to it changes this response.
     */
    public final ArrayList<Results> getResults() {
        return results;
    }

    public NearByResponse() {
        results = new ArrayList<Results>();
        context = new Context(0);
    }


    @Override
    public final String toString() {
        return "NearByResponse(results=" + results + ", context=" + context + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this==other)
            return true;
        if (!(other instanceof NearByResponse))
            return false;
        NearByResponse CastOther=(NearByResponse)other;
        if (!Objects.equals(results,CastOther.results))
            return false;
        if (!Objects.equals(context,CastOther.context))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A default response hashes to 1*31+0 = 31, since an empty ArrayList hashes to 1 and the
        // empty Context tree hashes to 0.
        int resultInt=results.hashCode();
        resultInt=resultInt*31;
        int contentInt=context==null?0:context.hashCode();
        return resultInt+contentInt;
    }
}
