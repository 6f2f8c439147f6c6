/*
 * Serializes an unsigned long wrapper for kotlinx.serialization as an inline value named
 * kotlin.ULong over the Long primitive, so formats see a plain long. Serialization unwraps data
 * and encodes it through encodeInline, and deserialization decodes a long the same way and wraps
 * it again.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.LongSerializer;

public final class ULongSerializer implements KSerializer {
	public static final ULongSerializer INSTANCE = new ULongSerializer();
	public static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.ULong",
			LongSerializer.INSTANCE);

	@Override
	public final Object deserialize(Decoder decoder) {
		long value = decoder.decodeInline(descriptor).decodeLong();
		return new ULongValue(value);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public final void serialize(Encoder encoder, Object obj) {
		long value = ((ULongValue) obj).data;
		encoder.encodeInline(descriptor).encodeLong(value);
	}
}
