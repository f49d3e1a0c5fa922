/*
 * Declares a language list row's views plus two mutable inputs: the item shown and the selection
 * listener, which concrete bindings set through the abstract setters. The views are fixed at
 * construction, while languageItem and languageViewModel change as the row is reused.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.valtetec.gps.map.navigation.locations.helpers.datamodel.LanguageItem;
import listeners.LanguageSelectionListener;

public abstract class LanguageItemBinding
        extends ViewDataBinding {

    /**
     * Non-final so setLanguageItem can replace it; writing the field directly skips the dirty
     * flag, and no rebind is scheduled.
     */
    public LanguageItem languageItem;
    public LanguageSelectionListener languageViewModel;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final MaterialTextView label;
    public final ShapeableImageView badge;


    public abstract void setLanguageItem(LanguageItem item);


    public abstract void setViewModel(LanguageSelectionListener viewModel);


    public LanguageItemBinding(Object obj, View view, ImageView icon,
                               ConstraintLayout container, MaterialTextView label,
                               ShapeableImageView badge) {
        super(0, view, obj);
        this.icon = icon;
        this.container = container;
        this.label = label;
        this.badge = badge;
    }
}
