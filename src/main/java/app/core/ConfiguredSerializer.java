package app.core;

/** A value made with one int setting, kept as given (ProviderFactory kinds 9, 16 and 17 make it with 1). */
public final class ConfiguredSerializer {
    public final int config;

    public ConfiguredSerializer(int config) {
        this.config = config;
    }
}
