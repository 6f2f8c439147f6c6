/*
 * Single-method callback interface that takes one value of any type and returns nothing.
 */
package app.core;

public interface ValueConsumer2 {
    void accept(Object obj);
}
