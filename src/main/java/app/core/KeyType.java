package app.core;

/**
 * A value key (StringKey is one) that equal keys can stand in for.
 */
public interface KeyType {
    /** The key that holds no value, used where no other key is given. */
    KeyType PRIMARY = StringKey.EMPTY;
}
