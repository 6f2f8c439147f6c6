/*
 * Single-method interface that maps a LookupKey to whatever object the implementation resolves for
 * it.
 */
package app.core;

public interface Lookup {
    Object resolve(LookupKey key);
}
