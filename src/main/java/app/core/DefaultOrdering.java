/*
 * Keeps the JsonArray serializer's descriptor as a single static constant, fetched at class load;
 * its private constructor blocks instances.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor of kotlinx-serialization-json's JsonArray serializer (JsonArray.Companion.serializer()).
 */
public final class DefaultOrdering {
    public static final SerialDescriptor INSTANCE = kotlinx.serialization.json.JsonArray.Companion.serializer().getDescriptor();

    private DefaultOrdering() {
    }
}
