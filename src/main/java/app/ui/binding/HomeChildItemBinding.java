/*
 * Holds the four views of a home card (card, icon, container and title) together with the
 * HomeChildItem shown in them. setHomeItem() is left to subclasses; HomeChildCardBinding stores
 * the item and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.HomeChildItem;

public abstract class HomeChildItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final ConstraintLayout containerLayout;
    public final MaterialTextView titleView;
    /**
     * Written by setHomeItem() and read by HomeChildCardBinding.executeBindings(); may be null.
     */
    public HomeChildItem homeItem;

    public HomeChildItemBinding(Object bindingComponent, View root, MaterialCardView cardView, ImageView iconView, ConstraintLayout containerLayout, MaterialTextView titleView) {
        super(0, root, bindingComponent);
        this.cardView = cardView;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
    }
    public abstract void setHomeItem(HomeChildItem homeItem);
}
