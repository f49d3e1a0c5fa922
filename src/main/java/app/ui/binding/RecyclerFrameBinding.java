/*
 * Abstract binding with a FrameLayout, a plain View and a RecyclerView as final fields.
 * TravelToolsBinding supplies them from slots 4, 2 and 1 of its binding array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final View lineView;
    public final RecyclerView recyclerView;


    public RecyclerFrameBinding(Object bindingComponent, View root, FrameLayout frameLayout, View lineView, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.lineView = lineView;
        this.recyclerView = recyclerView;
    }

}
