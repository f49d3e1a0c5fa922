/*
 * Holds a list layout's recycler view and heading text view as final public fields, filled once by
 * the subclass constructor from the views it located.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBindingBase extends ViewDataBinding {
  public final RecyclerView itemRecyclerview;

  public final TextView tvHeading;

  public ItemListBindingBase(Object _bindingComponent, View _root,
      RecyclerView itemRecyclerview, TextView tvHeading) {
    super(0, _root, _bindingComponent);
    this.itemRecyclerview = itemRecyclerview;
    this.tvHeading = tvHeading;
  }
}
