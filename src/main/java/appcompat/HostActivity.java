/*
 * An activity that exposes both its SavedStateRegistry, through SavedStateRegistryOwner, and its
 * AppDelegate.
 */
package appcompat;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The activity these hooks serve: its saved state registry and its delegate.
 */
public interface HostActivity extends SavedStateRegistryOwner {
    AppDelegate getDelegate();
}
