package app.core;

/** The host app's settings: the client that loads its app list. */
public final class ClientHost {
    public final ClientConfig client;

    public ClientHost(ClientConfig client) {
        this.client = client;
    }
}
