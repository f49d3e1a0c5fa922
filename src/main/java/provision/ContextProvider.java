/*
 * Holds one Context for the Provider graph; provide and getContext both return that same stored
 * object.
 */
package provision;

import android.content.Context;

import playcore.Provider;

/**
 * Play Core's provider of the application context.
 */
public final class ContextProvider implements Provider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object provide() {
        // Typed as Object here, so graph callers cast it back to Context.
        return context;
    }
}
