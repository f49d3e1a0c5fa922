/*
 * Stores a rating dialog's root ConstraintLayout in a final public field, which the subclass sets
 * once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RatingDialogBindingBase extends ViewDataBinding {
  public final ConstraintLayout root;

  public RatingDialogBindingBase(Object _bindingComponent, View _root,
      ConstraintLayout root) {
    super(0, _root, _bindingComponent);
    this.root = root;
  }
}
