/*
 * Single-method interface returning a raw, untyped Set of keys.
 */
package app.core;

import java.util.Set;

public interface KeyProvider {
    Set getKeys();
}
