package app.core;

/**
 * The object behind PrefsStore: the dependency module registers it and binds it to that type.
 */
public final class PrefsStoreImpl implements PrefsStore {
}
