package app.core;

/** Wraps a CustomStream that has already been prepared. */
public final class StreamWrapper {
    public final CustomStream stream;

    public StreamWrapper(CustomStream stream) {
        this.stream = stream;
    }
}
