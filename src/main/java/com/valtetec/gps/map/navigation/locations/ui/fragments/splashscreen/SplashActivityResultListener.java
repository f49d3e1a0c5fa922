/*
 * Receives the result of an activity launched from the splash screen and hands it to
 * SplashFragment. Only a result code other than RESULT_OK leads to a remote config fetch. The
 * fetch goes through the fragment's injected remote configuration, and its
 * FetchRemoteConfigurationCallback keeps a reference to the same fragment.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivityResultListener implements ActivityResultCallback<ActivityResult> {

    public SplashActivityResultListener(SplashFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * The fragment whose dependencies and callback are used when the result arrives.
     */
    public final SplashFragment fragment;

    @Override
    public void onActivityResult(ActivityResult result) {

        SplashFragment fragment = this.fragment;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Remote config is fetched only when the result code differs from Activity.RESULT_OK; with RESULT_OK,
        // nothing happens here.
        if (result.getResultCode() != Activity.RESULT_OK) {
            // The remote configuration is obtained from its lazy holder when the fetch starts.
            fragment.diComponent.remoteConfiguration.getValue().fetchRemoteConfig(new FetchRemoteConfigurationCallback(fragment));
        }

    }
}
