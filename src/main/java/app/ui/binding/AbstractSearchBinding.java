/*
 * Collects the views of a route search screen: start and destination text fields with voice
 * buttons, a start-navigation button, two divider views, a results list and an ads placeholder
 * frame. Each is final and set once by the subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractSearchBinding extends ViewDataBinding {
  public final FrameLayout adsPlaceHolder;

  public final ImageView btnDestinationVoice;

  public final Button btnStartNav;

  public final ImageView btnStartVoice;

  public final EditText etDestinationText;

  public final MaterialTextView etStartText;

  public final View line1;

  public final View line2;

  public final RecyclerView rvSearchLocation;

  /**
   * The parameter order differs from the field order, so a subclass must match each view to its
   * parameter; swapping the two ImageView or the two View arguments would compile but bind the
   * wrong view.
   */
  public AbstractSearchBinding(Object _bindingComponent, View _root,
      FrameLayout adsPlaceHolder, ImageView btnDestinationVoice, Button btnStartNav,
      ImageView btnStartVoice, EditText etDestinationText,
      MaterialTextView etStartText, View line1, View line2, RecyclerView rvSearchLocation) {
    super(0, _root, _bindingComponent);
    this.adsPlaceHolder = adsPlaceHolder;
    this.btnDestinationVoice = btnDestinationVoice;
    this.btnStartNav = btnStartNav;
    this.btnStartVoice = btnStartVoice;
    this.etDestinationText = etDestinationText;
    this.etStartText = etStartText;
    this.line1 = line1;
    this.line2 = line2;
    this.rvSearchLocation = rvSearchLocation;
  }
}
