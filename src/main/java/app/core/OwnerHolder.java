package app.core;

/**
 * The holder a FontResolver works for: its loading state (a ResolverState), its settings (a
 * FontConfig), and whether a load for it has been started.
 */
public final class OwnerHolder {

    public final Object state;

    public final Object config;

    public volatile boolean pending;

    public OwnerHolder(Object state, Object config) {
        this.state = state;
        this.config = config;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }
}
