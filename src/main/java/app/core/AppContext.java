package app.core;

/**
 * The launcher's app state, bound once in the dependency module; AppContextImpl carries what its
 * users read.
 */
public interface AppContext {
}
