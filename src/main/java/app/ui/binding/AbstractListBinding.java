/*
 * Gives subclasses a fixed pair of views for a list screen, a progress bar and a RecyclerView, set
 * once in the constructor and exposed as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public AbstractListBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(0, _root, _bindingComponent);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
