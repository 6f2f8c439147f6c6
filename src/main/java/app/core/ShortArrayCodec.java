/*
 * Serializes short arrays for kotlinx.serialization through ArraySerializer, with INSTANCE using
 * ShortCodec for each element. On decode, an empty ShortArrayHolder is turned into a
 * GrowableShortArray by toBuilder, and readElement then appends one decoded short per element. On
 * encode, writeElements writes the first i shorts of the holder's array as inline elements.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ShortArrayCodec extends ArraySerializer {
    public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(ShortCodec.INSTANCE);

    public ShortArrayCodec(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final void readElement(CompositeDecoder inputDecoder, int i, Object obj) {
        GrowableShortArray growableShortArray = (GrowableShortArray) obj;
        short label = inputDecoder.decodeInlineElement(this.descriptor, i).decodeShort();
        Checks.checkNotNull(growableShortArray);
        // Room for size + 1 entries is requested before writing at index size. For example, with
        // size 3, slot 3 must exist before array[3] is set and size becomes 4.
        growableShortArray.ensureCapacity(growableShortArray.size + 1);
        growableShortArray.array[growableShortArray.size] = label;
        growableShortArray.size++;
    }

    @Override
    public final Object newEmptyBuilder() {
        return new ShortArrayHolder(new short[0]);
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((ShortArrayHolder) obj).array.length;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] array = ((ShortArrayHolder) obj).array;
        GrowableShortArray growableShortArray = new GrowableShortArray();
        // The builder starts from the holder's array, with size equal to its length, so elements
        // already there are kept. ensureCapacity(10) then requests at least ten slots.
        growableShortArray.array = array;
        growableShortArray.size = array.length;
        growableShortArray.ensureCapacity(10);
        return growableShortArray;
    }

    @Override
    public final void writeElements(OutputEncoder outputEncoder, Object obj, int i) {
        short[] array = ((ShortArrayHolder) obj).array;
        // Only indexes 0 to i - 1 are written, so i must not exceed the array length. An i of 0
        // writes nothing.
        for (int i2 = 0; i2 < i; i2++) {
            outputEncoder.encodeElement(this.descriptor, i2).encodeShort(array[i2]);
        }
    }
}
