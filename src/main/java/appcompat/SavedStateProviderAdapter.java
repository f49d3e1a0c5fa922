/*
 * Gives the saved-state registry a new empty Bundle on each saveState call. The earlier delegate
 * lookup throws NullPointerException if getDelegate() returns null.
 */
package appcompat;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public final class SavedStateProviderAdapter implements SavedStateRegistry.SavedStateProvider {
    public final HostActivity activity;

    public SavedStateProviderAdapter(HostActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        HostActivity hostActivity = this.activity;
        hostActivity.getDelegate().getClass();
        return bundle;
    }
}
