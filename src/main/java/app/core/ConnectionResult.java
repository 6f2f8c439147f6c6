package app.core;

import java.net.HttpURLConnection;

/** An HTTP connection that was opened and connected; its response is read from it. */
public final class ConnectionResult {
    public final HttpURLConnection connection;

    public ConnectionResult(HttpURLConnection connection) {
        this.connection = connection;
    }
}
