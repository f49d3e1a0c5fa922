/*
 * Holds the views of a speed screen (an icon, a speedometer and a speed label) plus a nullable
 * alarm switch value that subclasses turn into view updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.PointerSpeedometer;

public abstract class AlarmBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView iconView;
    public final PointerSpeedometer speedometer;
    public final TextView speedTextView;
    /**
     * Read by AlarmItemBinding.executeBindings(); null is allowed and is shown there as off.
     */
    public Boolean alarmEnabled;

    public AlarmBinding(Object bindingComponent, View root, FrameLayout container, ImageView iconView, PointerSpeedometer speedometer, TextView speedTextView) {
        super(0, root, bindingComponent);
        this.container = container;
        this.iconView = iconView;
        this.speedometer = speedometer;
        this.speedTextView = speedTextView;
    }
    /**
     * AlarmItemBinding stores the value in alarmEnabled, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setAlarmEnabled(Boolean alarmEnabled);
}
