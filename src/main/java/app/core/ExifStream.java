package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The stream ExifReader parses. ExifInterface takes available() as the number of bytes left and
 * stops early when it is 0, which a stream over a peeked source reports before it has read
 * anything; so this one reports everything as available until the stream ends.
 */
public final class ExifStream extends FilterInputStream {
    private boolean ended;

    public ExifStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b == -1) {
            this.ended = true;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n == -1) {
            this.ended = true;
        }
        return n;
    }

    @Override
    public int available() {
        return this.ended ? 0 : Integer.MAX_VALUE;
    }
}
