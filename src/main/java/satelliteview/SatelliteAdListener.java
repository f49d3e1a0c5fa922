package satelliteview;

import ads.AdListener;

import com.valtetec.gps.map.navigation.locations.ui.fragments.satelliteview.SatelliteViewFragment;

import zd.f_2;

/**
 * Tracks whether an ad is on screen for the fragment, and resumes navigation after the ad closes.
 */
public final class SatelliteAdListener implements AdListener {
    public final SatelliteViewFragment fragment;

    public SatelliteAdListener(SatelliteViewFragment satelliteViewFragment) {
        this.fragment = satelliteViewFragment;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdFailed(String str) {
        f_2.f(str, "adError");
    }

    @Override
    public final void onAdShown() {
        this.fragment.adsShown = true;
    }

    @Override
    public final void onAdRequested() {
    }

    @Override
    public final void onAdDismissed() {
        // Clears adsShown first, then posts TRUE to navigateEvent only while isNavigating is set.
        SatelliteViewFragment satelliteViewFragment = this.fragment;
        satelliteViewFragment.adsShown = false;
        if (satelliteViewFragment.isNavigating) {
            satelliteViewFragment.navigateEvent.j(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdSkipped() {
    }
}
