package app.core;

public final class ReusableBuffer {
    public static final ObjectPool POOL = new ObjectPool(20);

    public Span2 head;
    public int size;
    public Span2 tail;

    // reuses a pooled instance when one is available
    public static ReusableBuffer obtain() {
        ReusableBuffer buffer = (ReusableBuffer) POOL.acquire();
        // obtain does not reset head, tail or size on a buffer taken from the pool.
        return buffer == null ? new ReusableBuffer() : buffer;
    }
}
