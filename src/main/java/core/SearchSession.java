package core;

import app.core.ActionHost;
import app.core.ToolbarCallback;

/**
 * The home screen's search: {@link #state} (an ObservableValue) holds an ActiveSearchResult while
 * a search is open and null otherwise. A Home press on the home page opens search only when none
 * is open. Text typed into the search toolbar opens a search with that text as its query.
 */
public final class SearchSession implements ToolbarCallback {

    public final ActionHost state = new ObservableValue(null);

    @Override
    public void onSearchTextChanged(CharSequence text) {
        ((ObservableValue) state).flow.setValue(new ActiveSearchResult(text.toString()));
    }
}
