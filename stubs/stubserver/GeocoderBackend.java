// Stand-in for the host's geocoding backend (android.location.Geocoder asks a network service that
// this host lacks): a Robolectric shadow of Geocoder, registered in robolectric.properties, that
// answers from the data file named by the system property geocoder.places, the places stand-in's
// JSON array {"name", "address", "locality", "latitude", "longitude"}. A name finds the entries whose
// name or address contains it, ignoring case; a point finds the entries nearest it, nearest first.
package stubserver;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class GeocoderBackend {
    private Locale locale;

    @Implementation
    protected void __constructor__(Context context, Locale locale) {
        this.locale = locale;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        // A null name throws NullPointerException here, where Geocoder throws
        // IllegalArgumentException.
        String query = locationName.toLowerCase(Locale.ROOT);
        return places().stream()
                .filter(place -> text(place, "name").toLowerCase(Locale.ROOT).contains(query)
                        || text(place, "address").toLowerCase(Locale.ROOT).contains(query))
                .limit(maxResults).map(this::address).collect(Collectors.toList());
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        // No range check on latitude or longitude here, unlike Geocoder, which throws
        // IllegalArgumentException for a latitude outside -90..90 or a longitude outside
        // -180..180.
        return places().stream()
                .sorted(Comparator.comparingDouble(place -> WeatherServer.distanceMeters(latitude, longitude,
                        place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble())))
                .limit(maxResults).map(this::address).collect(Collectors.toList());
    }

    private static List<JsonObject> places() throws IOException {
        List<JsonObject> places = new ArrayList<>();
        String file = System.getProperty("geocoder.places");
        if (file == null) return places;
        for (JsonElement place : new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonArray()) {
            places.add(place.getAsJsonObject());
        }
        return places;
    }

    private static String text(JsonObject place, String key) {
        return place.has(key) ? place.get(key).getAsString() : "";
    }

    private Address address(JsonObject place) {
        Address address = new Address(locale);
        address.setAddressLine(0, text(place, "address"));
        address.setFeatureName(text(place, "name"));
        if (place.has("locality")) address.setLocality(place.get("locality").getAsString());
        address.setLatitude(place.get("latitude").getAsDouble());
        address.setLongitude(place.get("longitude").getAsDouble());
        return address;
    }
}
