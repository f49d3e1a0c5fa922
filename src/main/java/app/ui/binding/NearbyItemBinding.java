/*
 * Declares a nearby place row's card, image and two text views, plus the nearbyDetailItem input
 * that a subclass sets through setNearbyDetailItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.NearbyDetailItem;

public abstract class NearbyItemBinding
        extends ViewDataBinding {

    /**
     * Mutable, unlike the views, because setNearbyDetailItem replaces it; how the item reaches the
     * views is left to the subclass.
     */
    public NearbyDetailItem nearbyDetailItem;
    public final MaterialCardView card;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;


    public abstract void setNearbyDetailItem(NearbyDetailItem nearbyDetailItem);


    public NearbyItemBinding(Object obj, View view, MaterialCardView card,
                             ImageView imageView, TextView titleText, TextView subtitleText) {
        super(0, view, obj);

        this.card = card;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
