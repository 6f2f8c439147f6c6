package app.core;

/** A source that passes reads and close to delegate; subclasses change what they need. */
public abstract class DelegatingSource implements UpstreamSource {
    public final UpstreamSource delegate;

    public DelegatingSource(UpstreamSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(ReadBuffer sink, long byteCount) {
        return delegate.read(sink, byteCount);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
