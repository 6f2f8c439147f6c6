/*
 * Wraps a stream so that close only flushes it and leaves it open. The owner must call
 * closeUnderlying to release the wrapped stream.
 */
package app.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FlushOnCloseOutputStream extends FilterOutputStream {
    public FlushOnCloseOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void close() throws IOException {
        this.out.flush();
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        // Passing the whole range through in one call avoids FilterOutputStream's default
        // byte-by-byte write.
        this.out.write(bArr, i, i2);
    }

    public final void closeUnderlying() throws IOException {
        // FilterOutputStream.close flushes and then closes the wrapped stream.
        super.close();
    }
}
