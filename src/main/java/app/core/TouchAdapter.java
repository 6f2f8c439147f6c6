package app.core;

/**
 * The touch adapter the dependency module registers (ListenerFactory(26)); resolved as an {@link
 * ItemFilter6}.
 */
public final class TouchAdapter implements ItemFilter6 {
}
