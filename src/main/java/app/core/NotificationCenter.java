package app.core;

/**
 * The notification center as registered in the dependency module; users resolve it by this type.
 */
public interface NotificationCenter {
}
