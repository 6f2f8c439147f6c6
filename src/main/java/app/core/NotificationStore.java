package app.core;

/**
 * The notification store as registered in the dependency module; users resolve it by this type and
 * hand it on.
 */
public interface NotificationStore {
}
