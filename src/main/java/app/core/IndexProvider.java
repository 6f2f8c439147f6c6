/*
 * Single-method interface that maps a period object to an integer index.
 */
package app.core;

public interface IndexProvider {
    int indexOf(Object period);
}
