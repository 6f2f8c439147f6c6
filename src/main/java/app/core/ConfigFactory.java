package app.core;

/**
 * The definitions of {@link ProviderRegistry} built by {@code kind} 0 to 4, each the instance of the
 * type it is registered by.
 */
public final class ConfigFactory implements SuspendFunction {
    public final int kind;

    public ConfigFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object container, Object parameters) {
        switch (this.kind) {
            case 0:
                return new ConfigFactoryCase0Product();
            case 1:
                return new ConfigFactoryCase1Product();
            case 2:
                return new ConfigFactoryCase2Product();
            case 3:
                // The export store is only resolved and handed on; it has no members.
                return new ExportStore() {
                };
            default:
                return new ConfigFactoryCase4Product();
        }
    }
}
