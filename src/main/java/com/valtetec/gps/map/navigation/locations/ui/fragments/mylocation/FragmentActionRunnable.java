package com.valtetec.gps.map.navigation.locations.ui.fragments.mylocation;

import actions.ActionRunnable;

import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;
import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteDirectionFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.SplashStartFragment;

import app.ui.binding.AbstractNavigationLandBinding;

import delayed.DelayedAction;

import app.mylocation.LocationSuccessListener;

import zd.f_2;

// type selects the action: 0 fetches the location, 1 shows the route fab, anything else retries the splash.
public final class FragmentActionRunnable implements Runnable {

    public final int type;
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
                // Each branch casts target to its own fragment class, so a mismatched type throws
                // ClassCastException.
                MyLocationFragment fragment = (MyLocationFragment) target;
                int myLocationDefault = MyLocationFragment.DEFAULT_VALUE;
                f_2.f(fragment, "this$0");

                final FragmentActivity activity = fragment.getActivity();
                // Once the fragment has lost its activity, nothing is done.
                if (activity != null) {
                    Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
                    // A new client is created on every run, replacing the previous one.
                    fragment.fusedLocationClient = new q6.a_2(activity);
                    // Without internet only a toast is shown, and no location is requested.
                    if (fragment.diComponent.getConsentStore().isInternetAvailable()) {
                        q6.a_2 client = fragment.fusedLocationClient;
                        if (client == null) {
                            f_2.j("fusedLocationClient");
                            throw null;
                        }
                        x6.a0_2 task = client.d();
                        MyLocationFragment$getCurrentLocation$1$1 callback = new MyLocationFragment$getCurrentLocation$1$1(fragment);
                        task.e(x6.i_2.a, new LocationSuccessListener(callback));
                    } else {
                        fragment.showToast("Please Connect to internet!");
                    }
                    break;
                }
                break;
            case 1:
                RouteDirectionFragment fragment3 = (RouteDirectionFragment) target;
                f_2.f(fragment3, "this$0");

                ViewDataBinding viewBinding = fragment3.binding;
                f_2.c(viewBinding);
                ((AbstractNavigationLandBinding) viewBinding).fab.setVisibility(View.VISIBLE);
                break;
            default:
                SplashStartFragment fragment4 = (SplashStartFragment) target;
                int DEFAULT_VALUE = SplashStartFragment.DEFAULT_VALUE;
                f_2.f(fragment4, "this$0");

                // Retries at most 16 times, 1000 ms apart (about 16 s), before giving up on the
                // ads.
                if (fragment4.retryCount < 16) {
                    int retryCount = fragment4.retryCount + 1;
                    try {
                        fragment4.retryCount = retryCount;
                        // Moves on as soon as both ads are done; otherwise it checks again in one
                        // second.
                        if (fragment4.isInterstitialDone && fragment4.isNativeDone) {
                            fragment4.handler.removeCallbacks(new ActionRunnable(2, fragment4));
                            SplashStartFragment.scheduleMoveNext(fragment4);
                        } else {
                            fragment4.handler.removeCallbacks(new androidx.activity.b_2(6, fragment4));
                            fragment4.handler.postDelayed(fragment4.moveNextTask, 1000L);
                        }
                    } catch (Exception e) {
                        Log.e("AdsInformation", String.valueOf(e.getMessage()));
                    }
                } else {
                    // Both flags are forced true so later checks treat the ads as finished.
                    fragment4.isNativeDone = true;
                    fragment4.isInterstitialDone = true;
                    fragment4.handler.removeCallbacks(new DelayedAction(2, fragment4));
                    SplashStartFragment.scheduleMoveNext(fragment4);
                }

                break;
        }

    }
}
