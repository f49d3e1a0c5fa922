/*
 * Abstract binding that holds a frame and a plain placeholder view as final fields, set once from
 * the casts a concrete subclass makes in its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameCardBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final View adsPlaceholder;


    public FrameCardBinding(Object bindingComponent, View root, FrameLayout frameLayout, View adsPlaceholder) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.adsPlaceholder = adsPlaceholder;
    }

}
