/*
 * Holds three views of a layout, two frame layouts and an image view, as final fields assigned
 * once by the constructor; subclasses pass them in from a concrete layout, and no values are bound
 * here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AdContainerBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView iconView;
    public final FrameLayout adContainer;

    public AdContainerBinding(Object bindingComponent, View root, FrameLayout container, ImageView iconView, FrameLayout adContainer) {
        super(0, root, bindingComponent);
        this.container = container;
        this.iconView = iconView;
        this.adContainer = adContainer;
    }
}
