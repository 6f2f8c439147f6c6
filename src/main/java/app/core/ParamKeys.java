package app.core;

/** Extras keys of an image request's size. */
public final class ParamKeys {
    private ParamKeys() {
    }

    /** The largest size (a TargetSize) a decoded bitmap may have. */
    public static final ParamKey SIZE = new ParamKey(new TargetSize(4096, 4096));
}
