package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen;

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
        // Remote config is fetched only when the result code differs from -1 (Activity.RESULT_OK); with -1,
        // nothing happens here.
        if (activityResult.getResultCode() != -1) {
            ((RemoteConfiguration) fragment.diComponent.remoteConfiguration.getValue()).fetchRemoteConfig(new FetchRemoteConfigurationCallback(fragment));
        }

    }
}
