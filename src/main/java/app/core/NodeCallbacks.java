/*
 * A Marker subtype with no members of its own; implementing it adds only the type.
 */
package app.core;

public interface NodeCallbacks extends Marker {
}
