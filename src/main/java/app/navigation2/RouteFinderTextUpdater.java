/*
 * Runnable that writes a fixed string into the route finder's start text field and then marks that
 * field selected. The text is captured when the runnable is built, so it shows that value even if
 * the source changes before it runs.
 */
package app.navigation2;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.ui.fragments.base.BaseFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteFinderFragment;

import app.ui.binding.AbstractSearchBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RouteFinderTextUpdater implements Runnable {
    public final RouteFinderFragment fragment;
    public final String text;

    public RouteFinderTextUpdater(RouteFinderFragment routeFinderFragment, String text) {
        this.fragment = routeFinderFragment;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseFragment fragment = this.fragment;
        String text = this.text;
        ViewDataBinding binding = fragment.binding;
        // checkNotNull throws a NullPointerException when the fragment's binding is null, so this
        // runnable must only run while the binding is set.
        Intrinsics.checkNotNull(binding);
        ((AbstractSearchBinding) binding).etStartText.setText(text);
        ViewDataBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        // selecting the text view lets a marquee scroll long text
        ((AbstractSearchBinding) binding2).etStartText.setSelected(true);
    }
}
