package app.core;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

/** The body of a fetched response, read from its source. */
public final class SourceResponseBody implements Closeable {
    public final BufferedSource source;

    public SourceResponseBody(BufferedSource source) {
        this.source = source;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
