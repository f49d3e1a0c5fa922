/*
 * Abstract binding with a FrameLayout, a plain View and a RecyclerView as final fields. Its shape
 * matches AdsRecyclerBinding and RecyclerFrameBinding, so a subclass of any of them passes the
 * same three casts in the same order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WeatherRecyclerBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final View lineView;
    public final RecyclerView recyclerView;


    public WeatherRecyclerBinding(Object bindingComponent, View root, FrameLayout frameLayout, View lineView, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.lineView = lineView;
        this.recyclerView = recyclerView;
    }

}
