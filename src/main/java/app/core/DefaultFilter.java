/*
 * Holds the JsonObject serializer's descriptor as one shared constant, read once at class load;
 * the class has no instances.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor of kotlinx-serialization-json's JsonObject serializer (JsonObject.Companion.serializer()).
 */
public final class DefaultFilter {
    public static final SerialDescriptor INSTANCE = kotlinx.serialization.json.JsonObject.Companion.serializer().getDescriptor();

    private DefaultFilter() {
    }
}
