package app.core;

/**
 * The object behind HistoryStore: the dependency module registers it and binds it to that type.
 */
public final class HistoryStoreImpl implements HistoryStore {
}
