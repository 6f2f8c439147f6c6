/*
 * Serializes double arrays one element at a time with the shared double serializer. Decoding fills
 * a growable DoubleArrayBuilder that keeps a buffer and a write position. toBuilder seeds that
 * builder from an existing array, writeElement appends each decoded double, and writeContent
 * encodes the first i entries by index.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class DoubleArraySerializer extends ArraySerializer {
    public static final DoubleArraySerializer INSTANCE = new DoubleArraySerializer(DoubleSerializer.INSTANCE);

    @Override
    public final Object emptyBuilder() {
        return new double[0];
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((double[]) obj).length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] dArr = (double[]) obj;
        DoubleArrayBuilder builder = new DoubleArrayBuilder();
        builder.buffer = dArr;
        // The position starts past the existing values, so decoded elements are appended rather
        // than overwriting them.
        builder.position = dArr.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final void writeElement(CompositeDecoder inputDecoder, int i, Object obj) {
        DoubleArrayBuilder builder = (DoubleArrayBuilder) obj;
        double decodeDoubleElement = inputDecoder.decodeDoubleElement(this.descriptor, i);
        Checks.checkNotNull(builder);
        // Grows the buffer when needed, then writes at position.
        builder.ensureCapacity(builder.position + 1);
        builder.buffer[builder.position] = decodeDoubleElement;
        builder.position++;
    }

    @Override
    public final void writeContent(OutputEncoder outputEncoder, Object obj, int i) {
        double[] dArr = (double[]) obj;
        // Only the first i entries are written; i is the size the caller passes, expected not to
        // exceed dArr.length.
        for (int i2 = 0; i2 < i; i2++) {
            double d = dArr[i2];
            outputEncoder.encodeDoubleElement(this.descriptor, i2, d);
        }
    }

    public DoubleArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}
