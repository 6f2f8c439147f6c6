package app.core;

/** The store that takes in pinned shortcuts and imported items, as the injector hands it out. */
public interface ImportStore {
}
