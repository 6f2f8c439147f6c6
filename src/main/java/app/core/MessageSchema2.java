/*
 * Schema for a message type that carries only unknown fields. Equality and hashing compare the
 * unknownFields set, and the serialized size is summed over that set's entries and cached on it.
 * newMessage builds a fresh instance from the held message.
 */
package app.core;

public final class MessageSchema2 implements ProtoSchema {
	public final BaseMessage message;

	public MessageSchema2(BaseMessage message) {
		this.message = message;
	}

	@Override
	public final ProtoMessage newMessage() {
		// A message instance yields a new one through dynamicMethod(4); otherwise dynamicMethod(5)
		// gives a builder, and the result of its build() is returned.
		if (this.message instanceof ProtoMessage) {
			return (ProtoMessage) ((ProtoMessage) this.message).dynamicMethod(4);
		}
		return ((MessageBuilder) ((ProtoMessage) this.message).dynamicMethod(5)).build();
	}

	@Override
	public final boolean equals(ProtoMessage first, ProtoMessage second) {
		return first.unknownFields.equals(second.unknownFields);
	}

	@Override
	public final int hashCode(ProtoMessage message) {
		return message.unknownFields.hashCode();
	}

	@Override
	public final void mergeFrom(Object message, byte[] data, int position, int limit, Reader reader) {
		ProtoMessage target = (ProtoMessage) message;
		// The shared EMPTY set is replaced by a fresh instance before any change, so other
		// messages that share it are not affected.
		if (target.unknownFields == UnknownFields.EMPTY) {
			target.unknownFields = UnknownFields.newInstance();
		}
		throw new ClassCastException();
	}

	@Override
	public final void writeTo(Object message, FieldWriter writer) {
		DialogText.invokeSuspend(message);
		throw null;
	}

	@Override
	public final void mergeInto(Object target, Object source) {
		IsActive.merge(target, source);
	}

	@Override
	public final int computeSerializedSize(ProtoMessage message) {
		int fieldNumber;
		ByteChunk value;
		int size = 0;
		UnknownFields uf = message.unknownFields;
		// -1 marks a size that has not been computed yet; the total is stored back so that later
		// calls return it directly.
		int memoized = uf.memoizedSize;
		if (memoized != -1) {
			return memoized;
		}
		for (int i = 0; i < uf.count; i++) {
			// Tags keep the wire type in their low three bits, so shifting right by 3 leaves the
			// field number; tag 26, for example, gives field 3.
			fieldNumber = uf.tags[i] >>> 3;
			value = (ByteChunk) uf.values[i];
			int size2 = SizeCalculator.varintSize(8) << 1;
			int fieldSize = SizeMath.combine(fieldNumber, SizeCalculator.varintSize(16), size2);
			size += SizeCalculator.bytesFieldSize(3, value) + fieldSize;
		}
		uf.memoizedSize = size;
		return size;
	}

	@Override
	public final boolean isInitialized(Object message) {
		DialogText.invokeSuspend(message);
		throw null;
	}

	@Override
	public final void makeImmutable(Object message) {
		UnknownFields unknownFields = ((ProtoMessage) message).unknownFields;
		if (unknownFields.mutable) {
			unknownFields.mutable = false;
		}
		DialogText.invokeSuspend(message);
		throw null;
	}
}
