package app.core;

/**
 * A source of bytes: each read moves up to byteCount bytes into sink and returns how many it
 * moved, or -1 at the end of input. Failures surface as unchecked exceptions.
 */
public interface UpstreamSource {
    long read(ReadBuffer sink, long byteCount);

    void close();
}
