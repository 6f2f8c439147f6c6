// Stand-in for firebase-config's ConfigFetchHandler.FetchResponse (served by no registry): what one fetch from the server gave.
package app.core;

/** The answer of one fetch: its status (0: new values fetched) and the values. */
public final class FetchResponse {
    public final int status;
    public final ConfigCache config;

    public FetchResponse(int status, ConfigCache config) {
        this.status = status;
        this.config = config;
    }
}
