/*
 * write, close and flush call through to FilterStream only while failed is false. After a failure,
 * write still consumes the requested bytes from the buffer, so callers see their data drained.
 */
package app.core;

import java.io.IOException;

import okio.Buffer;

/**
 * Forwarding sink that hands the first IOException from the wrapped sink to a callback and
 * then marks itself failed; close and flush do nothing once failed.
 */
public final class SafeOutputStream extends FilterStream {
    public boolean failed;
    public final IntIdentity errorHandler;

    public SafeOutputStream(OutputSink output, Callback2 action) {
        super(output);

        // The action must be both a Callback2 and an IntIdentity; otherwise this cast throws
        // ClassCastException during construction.
        this.errorHandler = (IntIdentity) action;
    }

    @Override
    public final void write(Buffer buffer, long j) throws IOException {
        if (this.failed) {
            // Skipping j bytes drains the source buffer as if it had been written, so a caller's
            // write loop does not stall.
            buffer.skip(j);
        } else {
            try {
                super.write(buffer, j);
            } catch (IOException e) {
                // failed is set before the handler runs, so writes, closes or flushes made from
                // inside the handler are already no-ops.
                this.failed = true;
                ((Callback2) this.errorHandler).invoke(e);
            }
        }
    }

    @Override
    public final void close() {
        if (!this.failed) {
            try {
                super.close();
            } catch (IOException e) {
                this.failed = true;
                ((Callback2) this.errorHandler).invoke(e);
            }
        }
    }

    @Override
    public final void flush() {
        if (!this.failed) {
            try {
                super.flush();
            } catch (IOException e) {
                this.failed = true;
                ((Callback2) this.errorHandler).invoke(e);
            }
        }
    }
}
