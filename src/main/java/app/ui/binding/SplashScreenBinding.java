/*
 * Abstract base that keeps the splash screen's ad container, two buttons and two Groups as public
 * final fields, each set once in the constructor. SplashScreenBindingImpl resolves the views and
 * passes them in, so callers reach every view through these fields after inflation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the splash screen: the FrameLayout that holds the ad, two buttons and two
 * ConstraintLayout Groups. It declares no bindable variables.
 */
public abstract class SplashScreenBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final Button leftButton;
    public final Button rightButton;
    public final Group leftGroup;
    public final Group rightGroup;

    /**
     * Arguments land in fields by position, so swapping the two Buttons or the two Groups still
     * compiles but wires the wrong view.
     */
    public SplashScreenBinding(Object bindingComponent, View root, FrameLayout container, Button leftButton, Button rightButton, Group leftGroup, Group rightGroup) {
        super(0, root, bindingComponent);
        this.container = container;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.leftGroup = leftGroup;
        this.rightGroup = rightGroup;
    }
}
