/*
 * Abstract binding that holds a ProgressBar and a RecyclerView as final fields, taken in that
 * order from the subclass constructor and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;


    public ProgressRecyclerBinding(Object bindingComponent, View root, ProgressBar progressBar, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
