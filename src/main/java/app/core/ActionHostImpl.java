package app.core;

/**
 * The object behind ActionHost: the dependency module registers it and binds it to that type.
 */
public final class ActionHostImpl implements ActionHost {
}
