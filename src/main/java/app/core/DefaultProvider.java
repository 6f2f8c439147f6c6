package app.core;

/**
 * The value the merged value factories give where no other kind applies (ProviderFactory's last
 * kind, ObjectSupplier's kind 15); its callers use it only as a value and call nothing on it.
 */
public final class DefaultProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    public DefaultProvider() {
    }
}
