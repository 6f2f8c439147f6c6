/*
 * Wraps a delegate source and remembers when its read reports end of stream with -1. The inherited
 * iIsHMl3MRQ6w5B is then called either on reaching that end or on closing before it; these two
 * paths together call it at most once.
 */
package app.core;

import app.core.EENzb2YyBRs6iu;
import app.core.OwJRzRnkL8Nqjs;
import app.core.hMvw113tYuFg0zKKZylD2;

public final class EofTrackingSource extends hMvw113tYuFg0zKKZylD2 {
    public boolean exhausted;

    public EofTrackingSource(EENzb2YyBRs6iu delegate) {
        super(delegate);
    }

    @Override
    public final long L1D61F1UlTQnukxq2(OwJRzRnkL8Nqjs sink, long byteCount) {
        if (byteCount < 0) {
            throw new IllegalArgumentException((Messages.format("byteCount < 0: ", byteCount)).toString());
        }
        // The inherited T7FDA9GpGAsmxY3kkLH flag marks the source as closed, so reading after
        // close fails.
        if (this.T7FDA9GpGAsmxY3kkLH) {
            throw new IllegalStateException("closed");
        }
        if (this.exhausted) {
            // Once the end has been seen, the delegate is not read again.
            return -1L;
        }
        long read = super.L1D61F1UlTQnukxq2(sink, byteCount);
        if (read != -1) {
            return read;
        }
        this.exhausted = true;
        iIsHMl3MRQ6w5B();
        return -1L;
    }

    @Override
    public final void close() {
        if (this.T7FDA9GpGAsmxY3kkLH) {
            return;
        }
        // Runs the end hook only if reading never reached the end, so it is not repeated.
        if (!this.exhausted) {
            iIsHMl3MRQ6w5B();
        }
        this.T7FDA9GpGAsmxY3kkLH = true;
    }
}
