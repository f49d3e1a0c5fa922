/*
 * Declares the card, image and name views of one FamousItem row, plus the item currently bound;
 * subclasses implement setItem to copy that item's fields into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.FamousItem;

public abstract class AbstractFamousItemBinding extends ViewDataBinding {
  public final ImageView image;

  public final MaterialCardView card;

  public final MaterialTextView tvName;

  /**
   * Read when bindings run; assigning it directly marks nothing dirty and requests no rebind,
   * which setItem does.
   */
  public FamousItem mItem;

  public AbstractFamousItemBinding(Object _bindingComponent, View _root,
      ImageView image, MaterialCardView card, MaterialTextView tvName) {
    super(0, _root, _bindingComponent);
    this.image = image;
    this.card = card;
    this.tvName = tvName;
  }

  public abstract void setItem(FamousItem item);
}
