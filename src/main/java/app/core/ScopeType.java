package app.core;

/**
 * The type of a binding (see NamedBinding); scope listeners are told it when a scope changes.
 */
public interface ScopeType {
}
