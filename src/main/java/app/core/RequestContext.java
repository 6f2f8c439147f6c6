package app.core;

/**
 * The context the shortcut database's requests run in, as the dependency module binds it; users
 * resolve it by this type and hand it on.
 */
public interface RequestContext {
}
