package app.core;

/**
 * The options builder as registered in the dependency module; users resolve it by this type and
 * hand it on.
 */
public interface OptionsBuilder {
}
