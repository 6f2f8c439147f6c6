/*
 * Passes the serial name, serializer and element count unchanged to
 * PluginGeneratedSerialDescriptor and adds nothing, so model serializers can name it here.
 */
package core;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx-serialization's PluginGeneratedSerialDescriptor, built by the model serializers. */
public final class PluginDescriptor extends PluginGeneratedSerialDescriptor {

    public PluginDescriptor(String serialName, GeneratedSerializer serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
