package app.core;

/**
 * The object behind AccountSpec: the dependency module registers it and binds it to that type.
 */
public final class AccountSpecImpl implements AccountSpec {
}
