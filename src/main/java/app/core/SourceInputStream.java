package app.core;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream reading a BufferedByteSource. kind tells which call site made it, as in the
 * project's merged classes; every kind reads the source the same way.
 */
public final class SourceInputStream extends InputStream {
    public final BufferedByteSource source;
    public final int kind;
    private final InputStream stream;

    public SourceInputStream(BufferedByteSource source, int kind) {
        this.source = source;
        this.kind = kind;
        this.stream = source.source.inputStream();
    }

    @Override
    public int read() throws IOException {
        return this.stream.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return this.stream.read(buffer, offset, length);
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public void close() throws IOException {
        this.stream.close();
    }
}
