/*
 * Exposes the single fragment container of a layout, which a subclass supplies once at
 * construction; there are no other fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class AbstractFragmentBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public AbstractFragmentBinding(Object _bindingComponent, View _root,
      FragmentContainerView fragmentContainer) {
    super(0, _root, _bindingComponent);
    this.fragmentContainer = fragmentContainer;
  }
}
