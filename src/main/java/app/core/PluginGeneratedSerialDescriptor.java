/*
 * Subclass of the kotlinx-serialization descriptor that only forwards its constructor arguments:
 * the serial name, the serializer and the count of elements described.
 */
package app.core;

/** kotlinx-serialization's PluginGeneratedSerialDescriptor, built by the theme serializers. */
public final class PluginGeneratedSerialDescriptor
        extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {

    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
