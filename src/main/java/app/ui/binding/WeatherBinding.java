/*
 * Holds a weather card's image view and three text views (name, temperature and condition) as
 * final fields assigned once by the constructor; subclasses pass them in from a concrete layout,
 * and no values are bound here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class WeatherBinding extends ViewDataBinding {
    public final ShapeableImageView iconView;
    public final MaterialTextView nameView;
    public final MaterialTextView temperatureView;
    public final MaterialTextView conditionView;

    public WeatherBinding(Object bindingComponent, View root, ShapeableImageView iconView, MaterialTextView nameView, MaterialTextView temperatureView, MaterialTextView conditionView) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.nameView = nameView;
        this.temperatureView = temperatureView;
        this.conditionView = conditionView;
    }
}
