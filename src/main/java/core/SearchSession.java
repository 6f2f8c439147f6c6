package core;

import app.core.ActionHost;
import app.core.BaseLauncherNode;
import app.core.LazyProvider;
import app.core.NodeUpdates;
import app.core.QueryReceiver;
import app.core.ScreenNavigator;
import app.core.SearchRoot;
import app.core.ToolbarCallback;

/**
 * The home screen's search: {@link #state} (an ObservableValue) holds an ActiveSearchResult while
 * a search is open and null otherwise. A Home press on the home page opens search only when none
 * is open. Text typed into the search toolbar opens a search with that text as its query, and goes
 * to the navigator's search screen, which shows its results.
 */
public final class SearchSession implements ToolbarCallback {

    public final ActionHost state = new ObservableValue(null);
    /** The ScreenNavigator, got on first use. */
    public final LazyProvider navigator;

    public SearchSession(LazyProvider navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onSearchTextChanged(CharSequence text) {
        ((ObservableValue) state).flow.setValue(new ActiveSearchResult(text.toString()));
        ScreenNavigator screenNavigator = (ScreenNavigator) navigator.getValue();
        BaseLauncherNode screen = screenNavigator.currentScreen;
        if (screen instanceof SearchRoot) {
            screenNavigator.onSearchQuery((SearchRoot) screen, text);
        } else if (screen instanceof QueryReceiver) {
            // A page that searches its own rows (the custom icon page) takes the text as its query.
            ((QueryReceiver) screen).updateQuery(text.toString());
            NodeUpdates.requestUpdate(screen);
        }
    }
}
