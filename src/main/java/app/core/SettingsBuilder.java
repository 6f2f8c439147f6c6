package app.core;

/** The builder of SettingsMessage (its dynamicMethod(5)). */
public final class SettingsBuilder extends MessageDefault {
    public SettingsBuilder(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
