/*
 * Mirrors an editable text field into a MutableStateFlow, so collectors see the full current text
 * after each edit. Only onTextChanged acts; the before and after callbacks do nothing.
 */
package app.navigation;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchTextWatcher implements TextWatcher {
    public final MutableStateFlow state;

    public SearchTextWatcher(MutableStateFlow stateFlow) {
        this.state = stateFlow;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null" rather than throwing.
        this.state.setValue(String.valueOf(charSequence));
    }
}
