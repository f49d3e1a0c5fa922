/*
 * Holds a layout's image view and recycler view as final public fields, so a binding subclass
 * passes in the located views once and callers read them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBindingBase extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public ImageListBindingBase(Object _bindingComponent, View _root, ImageView imageView,
      RecyclerView recyclerView) {
    super(0, _root, _bindingComponent);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
