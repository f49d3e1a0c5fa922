/*
 * Checks the helpers reached through the AndroidUtils companion object under Robolectric: screen
 * size from display metrics with fixed fallbacks, colour blending, cursor column lookup and a few
 * boolean checks. Every test calls the companion directly, so the tests share no state.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.MatrixCursor;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidUtilsTest {
    /**
     * Java reaches the Kotlin companion's members through this object, so every call below goes
     * through one shared instance.
     */
    private final AndroidUtils.Companion utils = AndroidUtils.Companion;

    @Test
    public void screenSizeComesFromTheDisplayOrTheDefaults() {
        // The activity is only built, not created; its resources already carry the display metrics
        // the helpers read.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, utils.getScreenWidth(activity));
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, utils.getScreenHeight(activity));
        // With no context the helpers fall back to fixed values, 350 wide and 700 high.
        assertEquals(350, utils.getScreenWidth(null));
        assertEquals(700, utils.getScreenHeight(null));
    }

    @Test
    public void blendColorsMixesInLinearLight() {
        assertEquals(0xFF000000, utils.blendColors(0f, 0xFF000000, 0xFFFFFFFF));
        // Halfway between black and white gives 0xBC (188), not 0x80: 0.5 in linear light maps
        // back to about 0.735 on the sRGB curve, and 0.735 × 255 ≈ 188.
        assertEquals(0xFFBCBCBC, utils.blendColors(0.5f, 0xFF000000, 0xFFFFFFFF));
        assertEquals(0xFFFFFFFF, utils.blendColors(1f, 0xFF000000, 0xFFFFFFFF));
    }

    @Test
    public void columnIndexFindsPlainAndQuotedNames() {
        // The second column is stored with backticks, so the lookup must also match the name
        // without them.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "`name`"});
        assertEquals(0, utils.getColumnIndexOrThrow(cursor, "id"));
        assertEquals(1, utils.getColumnIndexOrThrow(cursor, "name"));
        // A name missing in both plain and quoted form throws rather than returning -1.
        assertThrows(IllegalArgumentException.class, () -> utils.getColumnIndexOrThrow(cursor, "age"));
    }

    @Test
    public void smallChecks() {
        assertFalse(utils.isInstantApp(RuntimeEnvironment.getApplication()));
        assertTrue(utils.isBlockingState(7));
        assertTrue(utils.isInvalidTransition(5, 6));
        assertFalse(utils.isInvalidTransition(3, 4));
        // checkArgument throws IllegalArgumentException when its second argument is false.
        assertThrows(IllegalArgumentException.class, () -> utils.checkArgument("bad", false));
    }
}
