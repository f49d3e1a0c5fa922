/*
 * Sitting in androidx.lifecycle lets it read Lifecycle's package-private mInternalScopeRef. The
 * method returns that AtomicReference itself, so a scope set through it is seen by the lifecycle.
 */
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Reaches the lifecycle's package-private scope slot, the one lifecycle-runtime-ktx's
 * Lifecycle.coroutineScope fills, so both hand out the same scope.
 */
public final class LifecycleScopeRef {
    public static AtomicReference<Object> of(Lifecycle lifecycle) {
        return lifecycle.mInternalScopeRef;
    }
}
