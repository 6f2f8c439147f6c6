package app.core;

/**
 * The resource holder as bound on its definition in the injector; users resolve it by this type
 * and hand it on.
 */
public interface ResourceHolder {
}
