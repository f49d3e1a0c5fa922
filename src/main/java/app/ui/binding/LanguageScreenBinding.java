package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two language screen views; the Impl supplies slots 2 and 3, so messageText is the
 * btn_continue view.
 */
public abstract class LanguageScreenBinding
        extends ViewDataBinding {


    public final TextView messageText;
    public final RecyclerView languageList;

    public LanguageScreenBinding(Object obj, View view,
                                 TextView messageText, RecyclerView languageList) {
        super(0, view, obj);
        this.messageText = messageText;
        this.languageList = languageList;
    }

}
