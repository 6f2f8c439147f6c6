/*
 * Gives the JsonPrimitive serializer's descriptor as one static constant, fetched when the class
 * loads; nothing can construct this class.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor of kotlinx-serialization-json's JsonPrimitive serializer (JsonPrimitive.Companion.serializer()).
 */
public final class DefaultPolicy {
    public static final SerialDescriptor INSTANCE = kotlinx.serialization.json.JsonPrimitive.Companion.serializer().getDescriptor();

    private DefaultPolicy() {
    }
}
