package app.core;

/** The colour space the contrast search changes the lightness in. */
public enum ContrastSpace {
    LAB,
    HSL;

    /** The ordinal of the space at the given position, which picks the search's branch. */
    public static int ordinalOf(int index) {
        return values()[index].ordinal();
    }
}
