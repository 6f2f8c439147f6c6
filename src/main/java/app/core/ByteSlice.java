/*
 * Views a sub-range of a byte array held by ByteSequence, turning slice-relative indices into
 * array indices by adding the stored offset.
 */
package app.core;

public final class ByteSlice extends ByteSequence {
    public final int bytesOffset;
    public final int bytesLength;

    public ByteSlice(byte[] bytes, int offset, int length) {
        super(bytes);
        checkRange(offset, offset + length, bytes.length);
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public final int getOffset() {
        return bytesOffset;
    }

    @Override
    public final int getLength() {
        return bytesLength;
    }

    /**
     * The OR of index and length-(index+1) is negative exactly when index < 0 or index >= length;
     * e.g. length 4, index 4 gives 4|-1, so it throws.
     */
    @Override
    public final byte byteAt(int index) {
        // Bounds are checked against this slice's length.
        if ((index | (bytesLength - (index + 1))) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + bytesLength);
        }
        return bytes[bytesOffset + index];
    }

    /**
     * Skips the slice check; only the array's own bounds apply.
     */
    @Override
    public final byte uncheckedByteAt(int index) {
        return bytes[bytesOffset + index];
    }
}
