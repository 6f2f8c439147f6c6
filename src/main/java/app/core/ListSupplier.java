package app.core;

/**
 * A running count shared by the callbacks made from one place; each reads it and moves it on, so
 * the values they hand out differ.
 */
public final class ListSupplier {
    public int expectedValuesPerKey;
}
