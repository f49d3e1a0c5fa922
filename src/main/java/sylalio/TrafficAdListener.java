package sylalio;

import com.valtetec.gps.map.navigation.locations.ui.fragments.sylalio.TrafficFinderFragment;

import callbacks.AdListener;

/**
 * Tracks whether an ad is on screen, so the fragment can hold back an action until the ad ends.
 */
public final class TrafficAdListener implements AdListener {
    public final TrafficFinderFragment fragment;

    public TrafficAdListener(TrafficFinderFragment trafficFinderFragment) {
      this.fragment = trafficFinderFragment;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    /**
     * The showing flag is cleared before any waiting action is released.
     */
    @Override
    public final void onAdDismissed() {
        TrafficFinderFragment fragment = this.fragment;
        fragment.setHasBannerAd(false);
        // Deliver the action that was held back while the ad was on screen
        if (fragment.isNavigating()) {
            fragment.getNavigateEvent().setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdFailedToLoad(String adError) {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
    }

    /**
     * Set only here and cleared only in onAdDismissed; the other callbacks leave it unchanged.
     */
    @Override
    public final void onAdShown() {
        this.fragment.setHasBannerAd(true);
    }
}
