/*
 * Contract for writing the elements of a structure one at a time, each addressed by a descriptor
 * and an element index, using kotlinx.serialization descriptors, encoders and serializers.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface OutputEncoder {
	
	void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);
	
	void encodeByteElement(InlineDescriptor descriptor, int index, byte value);
	
	void encodeCharElement(InlineDescriptor descriptor, int index, char value);
	
	void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);
	
	void encodeFloatElement(SerialDescriptor descriptor, int index, float value);
	
	/**
	 * Returns an Encoder for an inline element at the given index rather than writing a value
	 * directly.
	 */
	Encoder encodeInlineElement(InlineDescriptor descriptor, int index);
	
	/**
	 * Takes the index and value before the descriptor, unlike the other element methods.
	 */
	void encodeIntElement(int index, int value, SerialDescriptor descriptor);
	
	void encodeLongElement(SerialDescriptor descriptor, int index, long value);
	
	void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);
	
	void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);
	
	void encodeShortElement(InlineDescriptor descriptor, int index, short value);
	
	void encodeStringElement(SerialDescriptor descriptor, int index, String value);
	
	void endStructure();
	
	boolean shouldEncodeElementDefault();
}
