package app.core;

/** A value handed to a block (the new title of a renamed app). */
public final class Wrapper {
    public final String value;

    public Wrapper(String value) {
        this.value = value;
    }
}
