package app.core;

import java.util.Collections;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Adds elements to kotlinx-serialization's {@link ClassSerialDescriptorBuilder} (the builder of
 * buildSerialDescriptor's block).
 */
public final class JsonBuilder {
    private JsonBuilder() {
    }

    /** A required element named {@code name} without annotations. */
    public static void register(ClassSerialDescriptorBuilder builder, String name, SerialDescriptor descriptor) {
        builder.element(name, descriptor, Collections.emptyList(), false);
    }
}
