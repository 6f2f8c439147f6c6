package app.core;

/**
 * The icon loader as registered in the dependency module; users resolve it by this type and hand
 * it on.
 */
public interface IconLoader {
}
