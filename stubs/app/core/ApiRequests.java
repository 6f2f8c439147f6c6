// Stands in for the app server's request defaults: the server's address is not known here, so requests go to a placeholder host.
package app.core;

/** The parts every request to the app's server starts with. */
public final class ApiRequests {
    /** The host requests are sent to. */
    public static final String HOST = "api.homescreen.example";

    private ApiRequests() {
    }

    /** Sets the server's address on the request: over HTTPS where secure, else plain HTTP. */
    public static void applyDefaults(RequestBuilder request, boolean secure) {
        request.url.scheme(secure ? "https" : "http").host(HOST);
    }
}
