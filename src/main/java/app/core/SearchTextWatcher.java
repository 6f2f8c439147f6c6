/*
 * Forwards the text to the toolbar's listener after each edit; the before and during callbacks do
 * nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/** Hands the search toolbar's text to its listener after each change. */
public final class SearchTextWatcher implements TextWatcher {

    public final SearchToolbar toolbar;

    public SearchTextWatcher(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The listener is fetched on every change, so one set later receives the next edit.
        toolbar.getListener().onSearchTextChanged(text);
    }
}
