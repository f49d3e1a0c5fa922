/*
 * Passes ad events on to a SatelliteViewFragment. Showing an ad marks ads as shown. Dismissing
 * clears that mark and, if the fragment is navigating, sets its navigate event to true. Only the
 * failure callback does anything else, a null check on its message.
 */
package satelliteview;

import callbacks.AdListener;

import com.valtetec.gps.map.navigation.locations.ui.fragments.satelliteview.SatelliteViewFragment;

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
    public final void onAdFailedToLoad(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "adError");
    }

    @Override
    public final void onAdShown() {
        this.fragment.setAdsShown(true);
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdDismissed() {
        SatelliteViewFragment satelliteViewFragment = this.fragment;
        satelliteViewFragment.setAdsShown(false);
        // setAdsShown(false) runs before the navigate event is set, so the flag is already cleared
        // when that value arrives.
        if (satelliteViewFragment.isNavigating()) {
            satelliteViewFragment.getNavigateEvent().setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdClosed() {
    }
}
