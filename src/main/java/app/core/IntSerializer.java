package app.core;

import kotlinx.serialization.KSerializer;

/** kotlinx-serialization's built-in Int serializer. */
public final class IntSerializer {

    public static final KSerializer INSTANCE = kotlinx.serialization.internal.IntSerializer.INSTANCE;

    private IntSerializer() {}
}
