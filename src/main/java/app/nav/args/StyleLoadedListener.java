/*
 * Finishes setting up the famous-direction map after its style loads. When an activity exists and
 * location permission is granted, it enables the location component and adds a marker image to the
 * style; when permission is missing, it requests it instead. In every case it then places a marker
 * at the destination from the fragment's arguments. After 300 ms it posts FragmentRunnable with
 * action 0 to animate the camera there.
 */
package app.nav.args;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valtetec.gps.map.navigation.locations.R;
import com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces.FamousDirectionFragment;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import permissions.PermissionRequester;

/**
 * Sets up the location component and the destination marker once the map style is loaded.
 */
public final class StyleLoadedListener implements Style.OnStyleLoaded {
        public final FamousDirectionFragment fragment;

        @Override public final void onStyleLoaded(Style style) {
          FragmentActivity activity = fragment.getActivity();
          // When the fragment is detached, getActivity returns null and the location and
          // permission steps are skipped, but the marker steps below still run.
          if (activity != null) {
              if (PermissionRequester.hasPermission(activity)) {
                  // The options enable tracking gesture management and colour the accuracy circle
                  // with the app's primary colour.
                  LocationComponentOptions options = LocationComponentOptions.builder(activity)
                          .trackingGesturesManagement(true)
                          .accuracyColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                          .build();
                  LocationComponentActivationOptions activationOptions = LocationComponentActivationOptions
                          .builder(activity, style).locationComponentOptions(options).build();
                  LocationComponent locationComponent = fragment.map.getLocationComponent();
                  // Activation has to come before enabling the component and setting its modes,
                  // which Mapbox rejects on a component that is not yet activated.
                  locationComponent.activateLocationComponent(activationOptions);
                  locationComponent.setLocationComponentEnabled(true);
                  // TRACKING makes the camera follow the user's location, and COMPASS draws the
                  // location with a bearing arrow.
                  locationComponent.setCameraMode(CameraMode.TRACKING);
                  locationComponent.setRenderMode(RenderMode.COMPASS);
                  Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_red_marker);
                  // getStyle may return null, so the bitmap is registered under the "place-marker"
                  // name only when a style is present.
                  Style loadedStyle = fragment.map.getStyle();
                  if (loadedStyle != null) {
                      loadedStyle.addImage("place-marker", bitmap);
                  }
              } else {
                  new PermissionRequester(fragment).requestPermission(activity);
              }
          }
          FamousDirectionFragmentArgs args = fragment.args.getValue();
          LatLng position = new LatLng(args.endLocation.latitude, args.endLocation.longitude);
          MarkerOptions markerOptions = new MarkerOptions().position(position);
          // The marker icon uses the same drawable, loaded through IconFactory with the Mapbox
          // application context.
          markerOptions.icon(IconFactory.getInstance(Mapbox.getApplicationContext()).fromResource(R.drawable.ic_red_marker));
          markerOptions.title("Here");
          MapboxMap map = fragment.map;
          map.addMarker(markerOptions);
          // The camera move is posted on the main looper 300 ms after the marker is added.
          new Handler(Looper.getMainLooper()).postDelayed(new FragmentRunnable(fragment, 0), 300L);
        }

        public StyleLoadedListener(FamousDirectionFragment fragment) {
            this.fragment = fragment;
        }
    }
