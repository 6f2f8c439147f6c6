package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor of kotlinx-serialization-json's JsonNull serializer (JsonNull.serializer()).
 */
public final class DefaultStrategy {
    public static final SerialDescriptor INSTANCE = kotlinx.serialization.json.JsonNull.INSTANCE.serializer().getDescriptor();

    private DefaultStrategy() {
    }
}
