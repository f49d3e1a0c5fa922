/*
 * Declares the maps and navigation screen's ad container, divider and list, each fixed once by the
 * constructor that a concrete binding calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MapsNavigationBinding
        extends ViewDataBinding {


    public final FrameLayout adsContainer;
    /**
     * Typed as plain View, so any kind of view can fill it.
     */
    public final View divider;
    public final RecyclerView mapsList;

    public MapsNavigationBinding(Object obj, View view, FrameLayout adsContainer,
                                 View divider, RecyclerView mapsList) {
        super(0, view, obj);
        this.adsContainer = adsContainer;
        this.divider = divider;
        this.mapsList = mapsList;
    }
}
