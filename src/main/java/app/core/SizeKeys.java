package app.core;

/** The keys of the size decode options. */
public final class SizeKeys {
    /** The largest TargetSize a decode may produce; null sets no limit. */
    public static final DecodeKey MAX_SIZE = new DecodeKey(null);

    private SizeKeys() {
    }
}
