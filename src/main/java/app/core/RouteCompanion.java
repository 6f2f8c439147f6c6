package app.core;

import java.util.Locale;

/** Route's companion: the lookup of a route by the name typed after "/". */
public final class RouteCompanion {

    RouteCompanion() {
    }

    /**
     * The route whose host is name, ignoring case and surrounding blanks; null when there is none.
     * The routes are the same whichever toolbar callback the lookup is made for.
     */
    public static Route find(String name, ToolbarCallback listener) {
        String host = name.trim().toLowerCase(Locale.ROOT);
        for (Route route : Route.values()) {
            if (route.host.equals(host)) {
                return route;
            }
        }
        return null;
    }
}
