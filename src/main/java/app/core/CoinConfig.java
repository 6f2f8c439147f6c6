package app.core;

/**
 * The home screen's theme settings, bound once in the dependency module; its implementation
 * ({@link HomeSettingsThemer}) carries what the users call, and they cast to it.
 */
public interface CoinConfig {
}
