/*
 * Abstract data binding that keeps one FrameLayout container view, given at construction,
 * alongside the ViewDataBinding state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;

    public FrameBinding(Object bindingComponent, View root, FrameLayout frameContainer) {
        super(0, root, bindingComponent);
        this.frameContainer = frameContainer;
    }
}
