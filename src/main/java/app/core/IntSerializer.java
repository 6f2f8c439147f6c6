package app.core;

import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * kotlinx-serialization's built-in Int serializer (INSTANCE), and the back-end models' Int values
 * in the shape kind names: 1, counts keyed by a name (a usage report's launches of each app,
 * Map&lt;String, Int&gt;); 3, one Int (an e-mail verification code's digit).
 */
public final class IntSerializer implements KSerializer<Object> {

    public static final KSerializer INSTANCE = kotlinx.serialization.internal.IntSerializer.INSTANCE;

    public final int kind;
    private final KSerializer<Object> delegate;

    public IntSerializer(int kind) {
        this.kind = kind;
        KSerializer intSerializer = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE);
        switch (kind) {
            case 1:
                this.delegate = (KSerializer) BuiltinSerializersKt.MapSerializer(
                        BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), intSerializer);
                break;
            case 3:
                this.delegate = intSerializer;
                break;
            default:
                throw new IllegalArgumentException("Unknown Int serializer kind " + kind);
        }
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
