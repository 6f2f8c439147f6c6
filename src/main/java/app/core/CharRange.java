package app.core;

public final class CharRange extends CharProgression {

    // builds the empty range (first > last)
    static {
        new CharRange('\u0001', '\u0000');
    }

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CharRange) {
            if (isEmpty() && ((CharRange)other).isEmpty()) return true;
            return this.first == ((CharRange)other).first && this.last == ((CharRange)other).last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) return -1;
        return (31 * this.first) + this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
