/*
 * Abstract binding that keeps a frame, a plain view and a recycler list as final public fields. A
 * concrete subclass finds and casts the views and passes them through this constructor, which
 * stores them unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AdsRecyclerBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final View lineView;
    public final RecyclerView recyclerView;


    public AdsRecyclerBinding(Object bindingComponent, View root, FrameLayout frameLayout, View lineView, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.lineView = lineView;
        this.recyclerView = recyclerView;
    }

}
