package app.core;

/** The store screens sync their items with; bound once in the dependency module. */
public interface SyncStore {
}
