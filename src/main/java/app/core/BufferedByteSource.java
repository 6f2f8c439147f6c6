package app.core;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/** A buffered source of encoded image bytes (okio's BufferedSource). */
public final class BufferedByteSource implements Closeable {
    public final BufferedSource source;

    public BufferedByteSource(Source source) {
        this(Okio.buffer(source));
    }

    private BufferedByteSource(BufferedSource source) {
        this.source = source;
    }

    /** A source that reads ahead from this one without consuming its bytes. */
    public final BufferedByteSource peek() {
        return new BufferedByteSource(this.source.peek());
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }
}
