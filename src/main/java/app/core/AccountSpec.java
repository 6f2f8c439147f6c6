package app.core;

/**
 * The account side of the app as bound on its definition in the injector (AccountSpecImpl); users
 * resolve it by this type.
 */
public interface AccountSpec {
}
