package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valtetec.gps.map.navigation.locations.helpers.firebase.RemoteConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivityResultListener implements ActivityResultCallback<ActivityResult> {

    public SplashActivityResultListener(SplashFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final SplashFragment fragment;

    @Override
    public void onActivityResult(ActivityResult result) {

        SplashFragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;

        final int INITIAL_STATE = SplashFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Remote config is fetched only when the result code differs from Activity.RESULT_OK; with RESULT_OK,
        // nothing happens here.
        if (activityResult.getResultCode() != Activity.RESULT_OK) {
            ((RemoteConfiguration) fragment.diComponent.remoteConfiguration.getValue()).fetchRemoteConfig(new FetchRemoteConfigurationCallback(fragment));
        }

    }
}
