package app.core;

/**
 * The help links as registered in the dependency module; users resolve it by this type and keep
 * it.
 */
public interface HelpLinks {
}
