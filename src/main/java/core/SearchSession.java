package core;

import app.core.ActionHost;

/**
 * The home screen's search: {@link #state} (an ObservableValue) holds an ActiveSearchResult while
 * a search is open and null otherwise. A Home press on the home page opens search only when none
 * is open.
 */
public final class SearchSession {

    public final ActionHost state = new ObservableValue(null);
}
