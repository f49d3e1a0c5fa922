/*
 * Holds a header layout's root constraint layout and its two text views, title and subtitle, as
 * final fields assigned once in the constructor; it binds no values itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;

    public HeaderBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
