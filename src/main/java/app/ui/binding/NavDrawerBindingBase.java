/*
 * Holds the drawer menu's views as final fields, set once by a subclass through the constructor,
 * so code wiring up the drawer reads each row and the version text straight from the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the drawer menu (content_nav_drawer): the divider, six menu rows and the version text.
 */
public abstract class NavDrawerBindingBase extends ViewDataBinding {
    /**
     * A plain View rather than a TextView; the seven fields after it are all TextViews.
     */
    public final View lineDevider;
    public final TextView navChangeLanguage;
    public final TextView navPrivacyPolicy;
    public final TextView navRateUs;
    public final TextView navRemoveAds;
    public final TextView navShareApp;
    public final TextView navUpdateApp;
    public final TextView tvVersion;

    /**
     * Each argument is stored unchanged, with no null check, so a null view stays null in its
     * field.
     */
    public NavDrawerBindingBase(Object bindingComponent, View root, View lineDevider,
            TextView navChangeLanguage, TextView navPrivacyPolicy, TextView navRateUs,
            TextView navRemoveAds, TextView navShareApp, TextView navUpdateApp, TextView tvVersion) {
        super(0, root, bindingComponent);
        this.lineDevider = lineDevider;
        this.navChangeLanguage = navChangeLanguage;
        this.navPrivacyPolicy = navPrivacyPolicy;
        this.navRateUs = navRateUs;
        this.navRemoveAds = navRemoveAds;
        this.navShareApp = navShareApp;
        this.navUpdateApp = navUpdateApp;
        this.tvVersion = tvVersion;
    }
}
