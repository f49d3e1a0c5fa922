/*
 * Abstract binding that exposes a frame, an image and a heading text view as final fields. The
 * concrete subclass pulls them from its binding array by index and hands them to this constructor
 * in this order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CompassBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView headingText;


    public CompassBinding(Object bindingComponent, View root, FrameLayout frameLayout, ImageView imageView, TextView headingText) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.headingText = headingText;
    }

}
