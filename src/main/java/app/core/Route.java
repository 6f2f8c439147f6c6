package app.core;

/**
 * The launcher's deep-link routes that the search toolbar opens by name ("/agenda"): each is the
 * host DeepLinkHandler.route handles. Routes that need more than their name (sign-in's email and
 * code, a secret command) or only report a purchase's outcome are not among them.
 */
public enum Route {
    AGENDA("agenda"),
    SEARCH("search"),
    PRO("pro"),
    ORDERS("orders"),
    MORNING_MODE("morning-mode"),
    NEW_YEAR("new-year"),
    DW_INITIATIVE("dw-initiative");

    public static final RouteCompanion Companion = new RouteCompanion();

    /** The deep link's host. */
    public final String host;

    Route(String host) {
        this.host = host;
    }
}
