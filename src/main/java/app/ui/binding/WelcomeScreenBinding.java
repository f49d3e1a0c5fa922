/*
 * Declares the welcome screen's ad container, continue view, language list and app icon, each
 * fixed once by the constructor that a concrete binding calls.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WelcomeScreenBinding
        extends ViewDataBinding {


    public final FrameLayout adsContainer;
    public final TextView continueButton;
    public final RecyclerView languageList;
    /**
     * WelcomeScreenBindingImpl loads the app icon into this view on each full invalidation.
     */
    public final ImageView appIcon;

    public WelcomeScreenBinding(Object obj, View view, FrameLayout adsContainer,
                                TextView continueButton, RecyclerView languageList,
                                ImageView appIcon) {
        super(0, view, obj);
        this.adsContainer = adsContainer;
        this.continueButton = continueButton;
        this.languageList = languageList;
        this.appIcon = appIcon;
    }
}
