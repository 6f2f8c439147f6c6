/*
 * Re-exports the library's shared String serializer so Java callers reach it through one constant.
 */
package app.core;

import kotlinx.serialization.KSerializer;

/** kotlinx-serialization's built-in String serializer. */
public final class StringSerializer {

    public static final KSerializer INSTANCE = kotlinx.serialization.internal.StringSerializer.INSTANCE;

    private StringSerializer() {}
}
