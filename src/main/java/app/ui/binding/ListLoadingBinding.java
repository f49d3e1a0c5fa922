/*
 * Holds a frame container, a progress bar and a recycler view, the parts of a list screen with a
 * loading indicator, as final fields assigned once; no values are bound here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLoadingBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ListLoadingBinding(Object bindingComponent, View root, FrameLayout container, ProgressBar progressBar, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
