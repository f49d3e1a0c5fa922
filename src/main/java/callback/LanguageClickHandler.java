/*
 * Adapts View.OnClickListener to LanguageClickListener. Every click is forwarded, with its view
 * unchanged, to the listener fixed at construction.
 */
package callback;

import android.view.View;

/**
 * Click callback of a language row; the row's binding is its listener.
 */
public final class LanguageClickHandler implements View.OnClickListener {
    public final LanguageClickListener listener;

    public LanguageClickHandler(LanguageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onLanguageClick(view);
    }

    public interface LanguageClickListener {
        void onLanguageClick(View view);
    }
}
