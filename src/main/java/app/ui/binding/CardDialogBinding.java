/*
 * Declares the three views a card dialog exposes, each fixed once by the constructor that a
 * concrete binding calls.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardDialogBinding
        extends ViewDataBinding {


    /**
     * Typed only as View, so callers cast before using any widget methods.
     */
    public final View okButton;
    public final View imageView;
    public final View textView;

    public CardDialogBinding(Object obj, View view, View okButton, View imageView,
                             View textView) {
        super(0, view, obj);
        this.okButton = okButton;
        this.imageView = imageView;
        this.textView = textView;
    }

}
