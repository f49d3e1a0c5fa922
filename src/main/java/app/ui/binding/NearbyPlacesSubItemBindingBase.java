/*
 * Holds a row's container, icon and title views as final fields and the bound NearbyPlacesSubItem
 * in mItem. It declares setItem so that code holding this base type can hand a new item to the
 * subclass, which rebinds the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyPlacesSubItem;

public abstract class NearbyPlacesSubItemBindingBase extends ViewDataBinding {
  public final LinearLayout itemContainer;

  public final ImageView itemIcon;

  public final TextView itemTitle;

  public NearbyPlacesSubItem mItem;

  public NearbyPlacesSubItemBindingBase(Object _bindingComponent, View _root,
      LinearLayout itemContainer, ImageView itemIcon, TextView itemTitle) {
    super(0, _root, _bindingComponent);
    this.itemContainer = itemContainer;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  public abstract void setItem(NearbyPlacesSubItem item);
}
