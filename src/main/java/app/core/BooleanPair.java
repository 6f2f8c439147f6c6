/*
 * Immutable holder for two boolean flags set once at construction.
 */
package app.core;

public final class BooleanPair {
    public final boolean flagOne;
    public final boolean flagTwo;

    public BooleanPair(boolean flagOne, boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }
}
