/*
 * Throws NullPointerException when the given context is null and returns normally otherwise.
 * AppContextHolder calls it before handing out its context.
 */
package app.update;

import android.content.Context;

/**
 * Play Core's check that a provided context is there.
 */
public final class ContextPreconditions {
    public static void checkContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
