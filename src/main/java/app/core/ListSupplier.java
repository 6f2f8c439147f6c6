package app.core;

/**
 * A running count shared by the callbacks made from one place; each reads it and moves it on, so
 * the values they hand out differ.
 */
public final class ListSupplier {
    public int expectedValuesPerKey;
    /** The value a choice made from a list stands for, such as a theme colour (ARGB). */
    public int kind;
}
