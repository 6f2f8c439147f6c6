package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor of kotlinx-serialization-json's JsonLiteral serializer; that serializer is private
 * to the library, so its descriptor is taken from the "JsonLiteral" element of JsonElement's.
 */
public final class DefaultMapper {
    private static final SerialDescriptor JSON_ELEMENT = kotlinx.serialization.json.JsonElementSerializer.INSTANCE.getDescriptor();
    public static final SerialDescriptor INSTANCE = JSON_ELEMENT.getElementDescriptor(JSON_ELEMENT.getElementIndex("JsonLiteral"));

    private DefaultMapper() {
    }
}
