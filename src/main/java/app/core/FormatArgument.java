package app.core;

/** A value put into a string resource's placeholder; it is written as its text. */
public final class FormatArgument {
    public final CharSequence value;

    public FormatArgument(CharSequence value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
