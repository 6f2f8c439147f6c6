package app.core;

/**
 * The privacy side of the app as bound on its definition in the injector; users resolve it by this
 * type.
 */
public interface PrivacySpec {
}
