/*
 * Editor-action listener for the route finder's text input. On the Done action it hides the soft
 * keyboard and returns true to consume the event. Any other action returns false, so the text view
 * keeps its default handling.
 */
package app.navigation2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valtetec.gps.map.navigation.locations.ui.fragments.routefinder.RouteFinderFragment;

import app.fragments.base.KeyboardToastFragment;

public final class RouteFinderEditorActionListener implements TextView.OnEditorActionListener {
    public final RouteFinderFragment fragment;

    public RouteFinderEditorActionListener(RouteFinderFragment routeFinderFragment) {
        this.fragment = routeFinderFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The fragment is used through its KeyboardToastFragment type, which provides
        // hideKeyboard.
        KeyboardToastFragment fragment = this.fragment;
        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
