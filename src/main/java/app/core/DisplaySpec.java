package app.core;

/** Holds the spec a display is built from; callers require it to be set. */
public final class DisplaySpec {
    public final Object spec;

    public DisplaySpec(Object spec) {
        this.spec = spec;
    }
}
