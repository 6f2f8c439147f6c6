package app.core;

/** The builder of ConfigMessage (its dynamicMethod(5)). */
public final class ConfigBuilder extends MessageDefault {
    public ConfigBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
