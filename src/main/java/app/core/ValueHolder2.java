/*
 * Mutable holder for one untyped value that code can read and replace.
 */
package app.core;

public final class ValueHolder2 {

    public Object value;
}
