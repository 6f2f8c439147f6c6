package app.core;

/**
 * The location store as registered in the dependency module; users resolve it by this type and
 * hand it on.
 */
public interface LocationStore {
}
