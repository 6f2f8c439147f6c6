package app.core;

/**
 * What item sheets run their actions through: the host actions are run on, the layout state of
 * the lists they change, and the service they hand on to the sheets' tiles. The module keys it as
 * the LayoutEngine.
 */
public final class SheetCallbacks implements LayoutEngine {
    public final ActionHost actionHost;
    public final DataStore layout;
    public final NetworkClient networkClient;

    public SheetCallbacks(ActionHost actionHost, DataStore layout, NetworkClient networkClient) {
        this.actionHost = actionHost;
        this.layout = layout;
        this.networkClient = networkClient;
    }
}
