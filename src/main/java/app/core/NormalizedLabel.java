/*
 * Wraps a label string as a value whose equality, hash code and text are those of the string
 * alone, so two labels with the same normalized text compare equal and hash alike.
 */
package app.core;

/**
 * A label in the form search compares against, as stored in the normalized_label column.
 */
public final class NormalizedLabel {
    public static final Companion Companion = new Companion();

    public final String normalizedLabel;

    public NormalizedLabel(String normalizedLabel) {
        this.normalizedLabel = normalizedLabel;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NormalizedLabel && this.normalizedLabel.equals(((NormalizedLabel) other).normalizedLabel);
    }

    @Override
    public int hashCode() {
        return this.normalizedLabel.hashCode();
    }

    @Override
    public String toString() {
        return this.normalizedLabel;
    }

    /**
     * Holds no members and has a private constructor, so the static Companion field is its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
