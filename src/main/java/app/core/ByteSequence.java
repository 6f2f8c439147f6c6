package app.core;

/**
 * A sequence of bytes over a whole array; subclasses may view a part of it.
 */
public class ByteSequence {
    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Checks that start..end lies inside 0..size and returns its length.
     */
    public static int checkRange(int start, int end, int size) {
        if (start < 0) {
            throw new IndexOutOfBoundsException("Start index " + start + " is negative");
        }
        if (end < start) {
            throw new IndexOutOfBoundsException("End index " + end + " is before start index " + start);
        }
        if (end > size) {
            throw new IndexOutOfBoundsException("End index " + end + " is past size " + size);
        }
        return end - start;
    }

    public int getOffset() {
        return 0;
    }

    public int getLength() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte uncheckedByteAt(int index) {
        return bytes[index];
    }
}
