/*
 * Holds one shared static handle to the library's Boolean serializer; the private constructor
 * blocks instances.
 */
package app.core;

import kotlinx.serialization.KSerializer;

/** kotlinx-serialization's built-in Boolean serializer. */
public final class BooleanSerializer {

    public static final KSerializer INSTANCE = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;

    private BooleanSerializer() {}
}
