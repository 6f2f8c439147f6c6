package app.core;

/**
 * A value key (StringKey is one) that equal keys can stand in for.
 */
public interface KeyType {
}
