/*
 * Stores the weather icon and the two text views in public final fields, set once from the
 * subclass. It declares no variables, so nothing fills these views from data; any text or image
 * must be set through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the weather row binding; HourlyWeatherItemBindingImpl supplies the three views from slots 1
 * to 3.
 */
public abstract class HourlyWeatherItemBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX;

    public final ImageView weatherIcon;
    public final MaterialTextView temperatureText;
    public final MaterialTextView timeText;

    static {
        // Assigned in a static block instead of at declaration, so DEFAULT_INDEX isn't a
        // compile-time constant and isn't inlined into other classes.
        DEFAULT_INDEX = 0;
    }

    public HourlyWeatherItemBinding(Object obj, View view, ImageView weatherIcon,
                               MaterialTextView temperatureText, MaterialTextView timeText) {
        // DEFAULT_INDEX is always 0; obj is the DataBindingComponent passed through by the
        // subclass.
        super(DEFAULT_INDEX, view, obj);
        this.weatherIcon = weatherIcon;
        this.temperatureText = temperatureText;
        this.timeText = timeText;
    }
}
