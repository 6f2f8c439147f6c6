package app.core;

/**
 * The history of the app as bound on its definition in the injector; the object behind it also
 * checks permissions (PermissionChecker).
 */
public interface HistoryStore {
}
