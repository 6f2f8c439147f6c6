/*
 * Holds one shared KSerializer for Kotlin's Int, obtained through Int's companion object; the
 * class is never instantiated.
 */
package core;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's built-in Int serializer. */
public final class IntSerializers {

    public static final KSerializer serializer = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE);

    private IntSerializers() {}
}
