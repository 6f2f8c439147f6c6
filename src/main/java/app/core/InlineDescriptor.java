package app.core;

/**
 * Descriptor of an inline (value) class: one element, the wrapped value (kotlinx-serialization's
 * PluginGeneratedSerialDescriptor marked inline).
 */
public final class InlineDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {

    public InlineDescriptor(String serialName, GeneratedSerializer serializer) {
        super(serialName, serializer, 1);
    }

    @Override
    public boolean isInline() {
        return true;
    }
}
