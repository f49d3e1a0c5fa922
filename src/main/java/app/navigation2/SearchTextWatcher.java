/*
 * Pushes each edit of a text field into a MutableStateFlow as a String, so collectors of the flow
 * always see the field's latest text. Only onTextChanged does work; the before and after hooks are
 * empty.
 */
package app.navigation2;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchTextWatcher implements TextWatcher {
    public final MutableStateFlow stateFlow;

    public SearchTextWatcher(MutableStateFlow stateFlow) {
        this.stateFlow = stateFlow;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null". A StateFlow keeps only the
        // newest value and does not re-emit a value equal to the current one.
        this.stateFlow.setValue(String.valueOf(charSequence));
    }
}
