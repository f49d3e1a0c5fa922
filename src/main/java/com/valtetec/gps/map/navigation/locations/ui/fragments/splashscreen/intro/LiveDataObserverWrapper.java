/*
 * Wraps a Kotlin Function1 so it can be registered as a LiveData Observer. Each change passes the
 * new value straight to the function. Equality and hash code come from the wrapped function, so
 * two wrappers around the same function count as the same observer.
 */
package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.intro;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
public final class LiveDataObserverWrapper implements Observer, FunctionAdapter {

    /**
     * The delegate called on each change; it also decides equality and the hash code.
     */
    public final Function1 function;

    public LiveDataObserverWrapper(Function1 function) {

        this.function = function;

    }

    @Override
    public void onChanged(Object value) {

        // The value is forwarded unchanged and untyped, so the function must accept whatever type
        // the LiveData emits.
        this.function.invoke(value);

    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter matches when its delegate equals this
        // wrapper's function, even if it is of another class.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(
                    this.function,
                    ((FunctionAdapter) other).getFunctionDelegate()
            );
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the function's hash code, which keeps it consistent with equals.
        return this.function.hashCode();
    }
}
