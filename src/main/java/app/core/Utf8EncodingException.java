package app.core;

/** A string that can't be encoded as UTF-8: it holds an unpaired surrogate. */
public final class Utf8EncodingException extends IllegalArgumentException {
    public Utf8EncodingException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
