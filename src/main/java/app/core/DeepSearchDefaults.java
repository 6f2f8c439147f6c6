package app.core;

/**
 * The built-in deep search engines; SwitchingProvider case 14 builds them with this factory and
 * maps them by key.
 */
public final class DeepSearchDefaults {
    public final DeepSearchFactory factory;

    public DeepSearchDefaults(DeepSearchFactory factory) {
        this.factory = factory;
    }
}
