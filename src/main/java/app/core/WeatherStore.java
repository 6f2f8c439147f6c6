package app.core;

/**
 * The weather store as registered in the dependency module; users resolve it by this type and keep
 * it.
 */
public interface WeatherStore {
}
