/*
 * Serves three fragments with one Runnable, choosing the work by the action code. Code 0 animates
 * the famous-direction map camera to the destination, code 1 shows the start-navigation button on
 * the direction screen, and any other value drives the splash screen's wait for its two ad flags.
 * The fragment field is cast to the type each branch expects, so the caller must pair each code
 * with the matching fragment or a ClassCastException follows. The splash branch keeps reposting
 * the fragment's moveNextRunnable through its handler until it moves on.
 */
package app.nav.args;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.MapLocation;
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.famousplaces.FamousDirectionFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.routedirections.DirectionFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashFragment;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import app.ui.binding.AbstractDirectionBinding;

public final class FragmentRunnable implements Runnable {
        public final BaseFragment fragment;
        public final int action;

        @Override
        public final void run() {
          switch (action) {
              case 0: {
                  FamousDirectionFragment fragment = (FamousDirectionFragment) this.fragment;
                  // The destination comes from the fragment's navigation arguments.
                  MapLocation endLocation = fragment.args.getValue().endLocation;
                  // The camera is centred on the destination at zoom 15, facing north and seen
                  // flat (bearing 0, tilt 0).
                  CameraPosition position = (new CameraPosition.Builder())
                          .target(new LatLng(endLocation.latitude, endLocation.longitude))
                          .zoom(15.0D)
                          .bearing(0.0D).tilt(0.0D)
                          .build();
                  MapboxMap map = fragment.map;
                  // The camera move is animated over 1000 ms.
                  map.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000);
                  return;
              }
              case 1: {
                  DirectionFragment fragment = (DirectionFragment) this.fragment;
                  ViewDataBinding dataBinding = fragment.binding;
                  ((AbstractDirectionBinding) (dataBinding)).btnStartNavigation.setVisibility(View.VISIBLE);
                  return;
              }
              default: {
                  SplashFragment fragment = (SplashFragment) this.fragment;
                  // Stop waiting after 14 checks
                  if (fragment.retryCount < 14) {
                      try {
                          int step = fragment.retryCount;
                          fragment.retryCount = step + 1;
                          if (fragment.splashAdDone && fragment.nativeAdDone) {
                              // Pending runs are removed before moveNext is called, so a queued
                              // run cannot call it a second time.
                              fragment.handler.removeCallbacks(fragment.moveNextRunnable);
                              fragment.moveNext(fragment);
                          } else {
                              fragment.handler.removeCallbacks(fragment.moveNextRunnable);
                              // The two flags are not both done yet, so the move-next runnable is posted
                              // again after one second.
                              fragment.handler.postDelayed(fragment.moveNextRunnable, 1000L);
                          }
                      } catch (Exception e) {
                          // Errors are only logged, and the runnable is then not reposted.
                          Log.e("AdsInformation", String.valueOf(e.getMessage()));
                      }
                  } else {
                      // Both flags are forced to true so that the fragment's state reads as
                      // complete when moving on without them.
                      fragment.splashAdDone = true;
                      fragment.nativeAdDone = true;
                      fragment.handler.removeCallbacks(fragment.moveNextRunnable);
                      fragment.moveNext(fragment);
                  }
                  break;
              }
          }
        }

        public FragmentRunnable(BaseFragment fragment, int action) {
          this.action = action;
          this.fragment = fragment;
        }
    }
