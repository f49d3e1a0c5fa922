package com.valtetec.gps.map.navigation.locations.ui.fragments.splashscreen.intro;

import androidx.lifecycle.Observer;

import yd.l_2;

import zd.d_2;
import zd.f_2;

// Adapts a Kotlin function to a LiveData observer.
public final class LiveDataObserverWrapper implements Observer, d_2 {

    public final l_2 IntroPlaceholderFragment;

    public LiveDataObserverWrapper(l_2 function) {

        this.IntroPlaceholderFragment = function;

    }

    @Override
    public void onChanged(Object value) {

        this.IntroPlaceholderFragment.j(value);

    }

    @Override
    public final pd.a_2<?> a() {
        return this.IntroPlaceholderFragment;
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function count as the
     * same observer, for example in removeObserver.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof Observer && other instanceof d_2) {
            return f_2.a(
                    this.IntroPlaceholderFragment,
                    ((d_2) other).a()
            );
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.IntroPlaceholderFragment.hashCode();
    }
}
