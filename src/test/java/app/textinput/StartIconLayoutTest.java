/*
 * Builds a StartIconLayout from a TextInputLayout and styled attributes that carry a prefix and a
 * start icon, then checks which views it shows.
 */
package app.textinput;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.textfield.TextInputLayout;
import com.valtetec.gps.map.navigation.locations.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartIconLayoutTest {
    /**
     * TextInputLayout needs a Material Components theme, so the application context is wrapped in
     * one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void showsTheStartIconAndThePrefix() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prefixText, "$").addAttribute(R.attr.startIconDrawable, "@drawable/app_icon").build();
        // The row reads prefixText and startIconDrawable from the styled attributes when it is
        // constructed, and both views start visible.
        StartIconLayout row = new StartIconLayout(new TextInputLayout(context), TintTypedArray.obtainStyledAttributes(context, attributes, R.styleable.TextInputLayout));
        assertEquals(View.VISIBLE, row.startIconView.getVisibility());
        assertEquals("$", row.prefixTextView.getText().toString());
        assertEquals(View.VISIBLE, row.prefixTextView.getVisibility());
        // Clearing the drawable hides only the icon view, while the row itself stays visible with
        // the prefix still shown.
        row.setStartIconDrawable(null);
        assertEquals(View.GONE, row.startIconView.getVisibility());
        assertEquals(View.VISIBLE, row.getVisibility());
    }
}
