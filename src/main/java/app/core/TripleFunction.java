/*
 * A callback that takes three untyped arguments and returns an untyped result.
 */
package app.core;

public interface TripleFunction extends Marker {
    
    Object invoke(Object a1, Object a2, Object a3);
}
