package mapboxtmp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.api.directions.v5.models.BannerComponents;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;
import com.sun.net.httpserver.HttpServer;
import com.valtetec.gps.map.navigation.locations.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.navigation.camera.CameraPositionCalculator;
import obvetec.ObveTecAdapter;
import routing.RouteArrowLayers;
import routing.RouteController;
import routing.RouteMapClickListener;
import stubserver.DirectionsServer;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class MapboxTmpTest {
    private MapboxMap map;
    private Style style;

    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void everything() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        MapView mapView = new MapView(activity);
        activity.setContentView(mapView, new FrameLayout.LayoutParams(1080, 1920));
        mapView.measure(1080, 1920); mapView.layout(0, 0, 1080, 1920);
        mapView.getMapAsync(m -> map = m);
        assertNull(map);
        idleUntil(() -> map != null);
        map.setStyle(new Style.Builder().fromUri("mapbox://styles/mapbox/streets-v11"), s -> style = s);
        assertNull(map.getStyle());
        idleUntil(() -> style != null);
        assertEquals("mapbox://styles/mapbox/streets-v11", map.getStyle().getUri());
        map.setStyle("mapbox://styles/mapbox/satellite-v9");
        idleUntil(() -> map.getStyle() != null);
        assertEquals("mapbox://styles/mapbox/satellite-v9", map.getStyle().getUri());
        style = map.getStyle();

        // location component
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location gps = new Location("gps"); gps.setLatitude(51.5); gps.setLongitude(-0.12); gps.setTime(1000);
        Location net = new Location("network"); net.setLatitude(51.6); net.setLongitude(-0.13); net.setTime(2000);
        shadowOf(lm).setLastKnownLocation("gps", gps);
        shadowOf(lm).setLastKnownLocation("network", net);
        assertNull(map.getLocationComponent().getLastKnownLocation());
        map.getLocationComponent().activateLocationComponent(LocationComponentActivationOptions.builder(activity, style)
                .locationComponentOptions(LocationComponentOptions.builder(activity).trackingGesturesManagement(true).accuracyColor(1).build()).build());
        map.getLocationComponent().setLocationComponentEnabled(true);
        map.getLocationComponent().setCameraMode(24);
        assertEquals(51.6, map.getLocationComponent().getLastKnownLocation().getLatitude(), 1e-9);
        assertEquals(51.6, map.getCameraPosition().target.getLatitude(), 1e-9);

        // markers
        map.addMarker(new MarkerOptions().position(new LatLng(1, 2)).icon(IconFactory.getInstance(activity).fromResource(R.drawable.ic_lane_right)).title("Here"));
        assertEquals("Here", map.getMarkers().get(0).getTitle());

        // camera bounds
        LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(51.5, -0.12)).include(new LatLng(48.85, 2.35)).build();
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100, 200, 100, 200), 5000);
        CameraPosition cp = map.getCameraPosition();
        System.out.println("bounds camera " + cp + " view " + mapView.getWidth() + "x" + mapView.getHeight());
        assertTrue(cp.zoom > 3 && cp.zoom < 8);

        // directions server
        HttpServer server = DirectionsServer.start(0);
        System.setProperty("mapbox.directions.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        AtomicReference<DirectionsResponse> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        NavigationRoute.builder(activity).accessToken(activity.getString(R.string.mapbox_access_token)).profile("driving")
                .origin(Point.fromLngLat(-0.12, 51.5)).destination(Point.fromLngLat(2.35, 48.85)).build()
                .getRoute(new retrofit2.Callback<DirectionsResponse>() {
                    public void onResponse(retrofit2.Call<DirectionsResponse> c, retrofit2.Response<DirectionsResponse> r) {
                        assertSame(Looper.getMainLooper(), Looper.myLooper());
                        result.set(r.body());
                        if (r.body() == null) failure.set(new RuntimeException(r.code() + " " + r.message()));
                    }
                    public void onFailure(retrofit2.Call<DirectionsResponse> c, Throwable t) { failure.set(t); }
                });
        idleUntil(() -> result.get() != null || failure.get() != null);
        if (failure.get() != null) throw new AssertionError(failure.get());
        DirectionsRoute route = result.get().routes().get(0);
        System.out.println(route.toJson());
        assertEquals(343000, route.distance(), 3000);
        assertEquals(route.distance() / (50 / 3.6), route.duration(), 1);
        assertEquals(2, LineString.fromPolyline(route.geometry(), 6).coordinates().size());
        assertEquals(2, route.legs().get(0).steps().size());

        // navigation map route
        NavigationMapRoute nmr = new NavigationMapRoute(mapView, map);
        nmr.addRoutes(new ArrayList<>(Arrays.asList(route, route.toBuilder().distance(5.0).build())));
        idleUntil(() -> style.getSource("mapbox-navigation-route-source") != null);
        GeoJsonSource src = (GeoJsonSource) style.getSource("mapbox-navigation-route-source");
        assertEquals(4, src.querySourceFeatures(null).size());
        assertEquals("visible", style.getLayer("mapbox-navigation-route-layer").getVisibility().getValue());
        nmr.updateRouteVisibilityTo(false);
        assertEquals("none", style.getLayer("mapbox-navigation-route-layer").getVisibility().getValue());
        System.out.println(style.getLayer("mapbox-navigation-route-layer").getProperty("line-width"));

        // route click selection
        RouteController rc = new RouteController(mapView, map);
        DirectionsRoute r2 = DirectionsResponse.fromJson(route.toJson().replace("\"geometry\"", "\"x\"")).routes().get(0);
        rc.draw(Arrays.asList(route));
        idleUntil(() -> rc.routesByGeometry != null);
        new RouteMapClickListener(rc).onMapClick(new LatLng(50, 1));

        // arrow layers
        RouteArrowLayers arrows = new RouteArrowLayers(mapView, androidx.appcompat.R.style.Theme_AppCompat, map);
        arrows.setVisible(true);
        assertEquals("visible", style.getLayer("mapbox-navigation-arrow-head-layer").getVisibility().getValue());
        System.out.println(style.getLayers().size());

        // camera calc
        CameraPositionCalculator calc = new CameraPositionCalculator(map);
        tc.f_2 progress = new tc.f_2(route, 0, 0, 1000);
        Location here = new Location("gps"); here.setLatitude(51.5); here.setLongitude(-0.12);
        oc.b_2 info = new oc.b_2(route, here, progress);
        System.out.println("tilt " + calc.c(info) + " zoom " + calc.d(info));

        // obvetec
        ObveTecAdapter adapter = new ObveTecAdapter();
        adapter.bannerComponents.add(BannerComponents.builder().text("").type("lane").directions(Arrays.asList("left")).active(true).build());
        RecyclerView rv = new RecyclerView(activity);
        RecyclerView.ViewHolder vh = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(vh, 0);
        assertEquals(-1f, ((obvetec.ObveTecViewHolder) vh).obveTecView.getScaleX(), 0);
        assertNotNull(((obvetec.ObveTecViewHolder) vh).obveTecView.getDrawable());
        server.stop(0);
    }
}
