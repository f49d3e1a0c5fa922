/*
 * Exposes just a toolbar from a layout, set once when a subclass constructs the binding and never
 * replaced.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public AbstractToolbarBinding(Object _bindingComponent, View _root,
      Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.toolbar = toolbar;
  }
}
