/*
 * Static helpers that pass a colour to an ImageView's colour filter and a drawable resource to its
 * image, with no checks on either value.
 */
package adapters;

import android.widget.ImageView;

/**
 * Binding adapters for the image views of the list rows.
 */
public class ButtonTintAdapter {
    public static void setTint(ImageView view, int color) {
        view.setColorFilter(color);
    }

    /** Resource 0 clears the image. */
    public static void setImage(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }
}
