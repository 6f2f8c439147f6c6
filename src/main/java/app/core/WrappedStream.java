package app.core;

/** Holds the stream that a ModeSwitchingSource (mode 1) closes along with itself. */
public final class WrappedStream {
    public final UpstreamSource stream;

    public WrappedStream(UpstreamSource stream) {
        this.stream = stream;
    }
}
