/*
 * Keeps one view of a dialog layout in the final field root. Two constructor overloads accept it
 * as either a TextView or a ConstraintLayout, and both store it as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBindingBase extends ViewDataBinding {
  public final View root;

  public PermissionDialogBindingBase(Object _bindingComponent, View _root, TextView root) {
    super(0, _root, _bindingComponent);
    this.root = root;
  }

  public PermissionDialogBindingBase(Object _bindingComponent, View _root,
      ConstraintLayout root) {
    super(0, _root, _bindingComponent);
    this.root = root;
  }
}
