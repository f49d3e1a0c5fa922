/*
 * Checks that wrapWithThemeOverlay picks the theme overlay that a widget style names, wraps a
 * context only once, and leaves the context alone when there is no style.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeOverlayHelperTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void wrapsInTheOverlayOfTheStyleOnce() {
        // The outlined-box text input style yields the matching outlined-box edit-text overlay as
        // the wrapper's theme.
        Context wrapped = ThemeOverlayHelper.wrapWithThemeOverlay(context, null, 0, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Passing the already wrapped context with the same style returns it unchanged instead of
        // nesting a second wrapper.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithThemeOverlay(wrapped, null, 0, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox));
    }

    @Test
    public void returnsTheContextWithoutAnOverlay() {
        // Style 0 names no overlay, so the same context comes back.
        assertSame(context, ThemeOverlayHelper.wrapWithThemeOverlay(context, null, 0, 0));
    }
}
