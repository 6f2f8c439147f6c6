package app.core;

import java.util.Locale;

/** Route's companion: the lookup of a route by the name typed after "/". */
public final class RouteCompanion {

    RouteCompanion() {
    }

    /**
     * The route whose host is name, ignoring case and surrounding blanks; null when there is none.
     * When there is one, the listener hears that the search's query is over (an empty text), so
     * its results go before the route opens.
     */
    public static Route find(String name, ToolbarCallback listener) {
        String host = name.trim().toLowerCase(Locale.ROOT);
        for (Route route : Route.values()) {
            if (route.host.equals(host)) {
                listener.onSearchTextChanged("");
                return route;
            }
        }
        return null;
    }
}
