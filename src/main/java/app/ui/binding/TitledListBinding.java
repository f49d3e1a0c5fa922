/*
 * Holds a list section's divider view, recycler view and title text view as final fields assigned
 * once in the constructor; subclasses pass them in from a concrete layout, and no values are bound
 * here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitledListBinding extends ViewDataBinding {
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleView;

    public TitledListBinding(Object bindingComponent, View root, View dividerView, RecyclerView recyclerView, MaterialTextView titleView) {
        super(0, root, bindingComponent);
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
