/*
 * Single-method interface that returns an object for a string key.
 */
package app.core;

public interface ValueLookup {
    Object lookup(String key);
}
