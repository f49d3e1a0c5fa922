/*
 * Editor action listener for a navigation text field. The Done action hides the soft keyboard and
 * returns true to consume the event; any other action returns false, so the default handling still
 * runs.
 */
package app.navigation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.fragments.base.KeyboardToastFragment;
import com.valtetec.gps.map.navigation.locations.ui.fragments.navigation.NavigationFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final NavigationFragment navigationFragment;

    public EditorDoneListener(NavigationFragment navigationFragment) {
        this.navigationFragment = navigationFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        KeyboardToastFragment fragment = this.navigationFragment;
        int unusedIndex = NavigationFragment.UNUSED_INDEX;
        // This null check on the stored fragment runs before the action is examined, so a null
        // fragment fails on every editor action.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The fragment is typed as KeyboardToastFragment here, which is where hideKeyboard comes
        // from.
        fragment.hideKeyboard();
        return true;
    }
}
