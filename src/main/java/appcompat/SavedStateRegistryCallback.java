/*
 * When the activity's context becomes available, prepares the delegate's menu, consumes the
 * restored state under "androidx:appcompat" and then invalidates the menu, in that order.
 */
package appcompat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SavedStateRegistryCallback implements OnContextAvailableListener {
    public final HostActivity activity;

    public SavedStateRegistryCallback(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppDelegate delegate = this.activity.getDelegate();
        delegate.onPrepareMenu();
        // The consumed bundle is dropped, and the registry no longer returns it for this key.
        this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
        delegate.invalidateMenu();
    }
}
