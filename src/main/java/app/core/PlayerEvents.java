package app.core;

/**
 * A set of player events handed to a listener, or held as the data of a record or byte range.
 */
public interface PlayerEvents {
}
