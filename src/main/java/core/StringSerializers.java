/*
 * Holds one shared String serializer for code that needs a KSerializer value.
 */
package core;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's built-in String serializer. */
public final class StringSerializers {

    /**
     * Fetched once, when the class loads.
     */
    public static final KSerializer serializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    private StringSerializers() {}
}
