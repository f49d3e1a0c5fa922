/*
 * An AdListener whose callbacks all do nothing, for callers that must pass a listener but need no
 * reaction to ad loading, display or clicks.
 */
package ui.adapters;

import callbacks.AdListener;

public final class EmptyAdListener implements AdListener {
   @Override
   public final void onAdClosed() {}

   @Override
   public final void onAdImpression() {}

   @Override
   public final void onAdLoaded() {}

   @Override
   public final void onAdFailedToLoad(String adError) {}

   @Override
   public final void onAdOpened() {}

   @Override
   public final void onAdClicked() {}

   @Override
   public final void onAdShown() {}

   @Override
   public final void onAdDismissed() {}
}
