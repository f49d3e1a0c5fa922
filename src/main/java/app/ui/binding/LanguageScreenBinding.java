package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two language screen views; the Impl supplies slots 2 and 3, so continueButton is the
 * btn_continue view.
 */
public abstract class LanguageScreenBinding
        extends ViewDataBinding {


    public final TextView continueButton;
    public final RecyclerView languageList;

    public LanguageScreenBinding(Object obj, View view,
                                 TextView continueButton, RecyclerView languageList) {
        super(0, view, obj);
        this.continueButton = continueButton;
        this.languageList = languageList;
    }

}
