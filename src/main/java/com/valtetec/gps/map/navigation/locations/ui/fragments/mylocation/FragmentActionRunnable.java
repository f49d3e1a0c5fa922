/*
 * Runs one of three fragment actions, chosen by an int code set at construction, on whatever
 * thread or handler runs it. Code 0 creates a fused location client on a MyLocationFragment and,
 * when internet is available, asks for the last known location. The result is delivered on the
 * main thread to a CurrentLocationCallback. Code 1 makes the start navigation button of a
 * RouteDirectionFragment visible. Any other code advances the splash retry logic on a
 * SplashStartFragment. That logic reads and writes the fragment's retry counter, readiness flags
 * and handler.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation;

import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteDirectionFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashStartFragment;

import app.mylocation.LocationSuccessListener;

import kotlin.jvm.internal.Intrinsics;

// type selects the action: 0 fetches the location, 1 shows the route fab, anything else retries the splash.
public final class FragmentActionRunnable implements Runnable {

    public final int type;
    /**
     * Its runtime type must match the code; for example, code 1 with a MyLocationFragment throws
     * ClassCastException at the cast.
     */
    public final BaseFragment target;

    public FragmentActionRunnable(BaseFragment fragment, int type) {
        super();
        this.type = type;
        this.target = fragment;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                MyLocationFragment fragment = (MyLocationFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                final FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // A new client is created and stored on the fragment on every run, replacing
                    // any earlier one.
                    fragment.fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
                    if (fragment.diComponent.getNetworkConnectivity().isInternetAvailable()) {
                        FusedLocationProviderClient client = fragment.fusedLocationClient;
                        if (client == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                            throw null;
                        }
                        // Only the cached last location is requested; the success listener runs on
                        // the main thread and passes the Location to CurrentLocationCallback.
                        Task<Location> task = client.getLastLocation();
                        CurrentLocationCallback callback = new CurrentLocationCallback(fragment);
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LocationSuccessListener(callback));
                    } else {
                        fragment.showToast("Please Connect to internet!");
                    }
                    break;
                }
                // With no activity attached, the fragment is left unchanged and no client is
                // created.
                break;
            case 1:
                RouteDirectionFragment routeFragment = (RouteDirectionFragment) target;
                Intrinsics.checkNotNullParameter(routeFragment, "this$0");

                routeFragment.binding.btnStartNavigation.setVisibility(View.VISIBLE);
                break;
            default:
                SplashStartFragment splashStartFragment = (SplashStartFragment) target;
                Intrinsics.checkNotNullParameter(splashStartFragment, "this$0");

                // Each run below 16 adds one to the counter. For example, a count of 15 becomes 16
                // and the check is rescheduled, and the next run, seeing 16, forces the move.
                if (splashStartFragment.retryCount < 16) {
                    int retryCount = splashStartFragment.retryCount + 1;
                    try {
                        splashStartFragment.retryCount = retryCount;
                        // Moves on as soon as both the interstitial and the native ad report done,
                        // and removes any pending delayed task so the move happens once.
                        if (splashStartFragment.isInterstitialDone && splashStartFragment.isNativeDone) {
                            splashStartFragment.handler.removeCallbacks(splashStartFragment.moveNextTask);
                            SplashStartFragment.moveNext(splashStartFragment);
                        } else {
                            splashStartFragment.handler.removeCallbacks(splashStartFragment.moveNextTask);
                            // Removing first and then posting keeps at most one pending
                            // moveNextTask, which runs 1000 ms later.
                            splashStartFragment.handler.postDelayed(splashStartFragment.moveNextTask, 1000L);
                        }
                    } catch (Exception e) {
                        // A failure is only logged, so the counter may already be incremented
                        // while nothing is rescheduled.
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                    }
                } else {
                    // Once the retry limit is reached, both flags are forced true so the splash
                    // stops waiting for the ads and moves on.
                    splashStartFragment.isNativeDone = true;
                    splashStartFragment.isInterstitialDone = true;
                    splashStartFragment.handler.removeCallbacks(splashStartFragment.moveNextTask);
                    SplashStartFragment.moveNext(splashStartFragment);
                }

                break;
        }

    }
}
