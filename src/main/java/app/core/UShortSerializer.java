/*
 * Serializes the unsigned-short wrapper as an inline value under the serial name kotlin.UShort:
 * serialize unwraps the stored short and writes it through an inline encoder, and deserialize
 * reads a short back through an inline decoder and wraps it. One shared instance and one
 * descriptor are created in the static initializer.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements KSerializer
{
	public static final ShortDescriptor descriptor;
	public static final UShortSerializer INSTANCE;

	static {
		UShortSerializer serializer = new UShortSerializer();
		INSTANCE = serializer;
		ShortSerialKind kind = ShortSerialKind.INSTANCE;
		descriptor = Objects2.newDescriptor("kotlin.UShort", kind);
	}

	@Override
	public final Object deserialize(Decoder decoder) {
		ShortDescriptor inlineDescriptor = descriptor;
		Decoder inlineDecoder = decoder.decodeInline(inlineDescriptor);
		// The raw short keeps its bit pattern; no range check or sign conversion is made here.
		UShortValue value = new UShortValue(inlineDecoder.decodeShort());
		return value;
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		SerialDescriptor desc = descriptor;
		return desc;
	}

	@Override
	public final void serialize(Encoder encoder, Object value) {
		short data = ((UShortValue) value).data;
		ShortDescriptor inlineDescriptor = descriptor;
		Encoder inlineEncoder = encoder.encodeInline(inlineDescriptor);
		inlineEncoder.encodeShort(data);
	}
}
