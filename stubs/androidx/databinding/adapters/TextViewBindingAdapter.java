// Stand-in for the androidx.databinding runtime (not served): the base adapter that sets bound text.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Leaves the view alone when it already shows this text, so its cursor and selection stay. */
    public static void setText(TextView view, CharSequence text) {
        // Null over empty text still calls setText here, which the library skips.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
