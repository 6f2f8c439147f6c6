/*
 * Wraps media3 audio attributes and hands out their platform form; two holders are equal, and hash
 * alike, whenever their wrapped attributes are equal.
 */
package app.core;

import androidx.media3.common.AudioAttributes;

/**
 * Holds media3 audio attributes; {@link #getValue()} gives their platform (API 21) form.
 */
public final class AttributesHolder {
    public final AudioAttributes attributes;

    public AttributesHolder(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public AudioAttributes.AudioAttributesV21 getValue() {
        return attributes.getAudioAttributesV21();
    }

    @Override
    public boolean equals(Object other) {
        // Any other type, null included, is unequal; hashCode follows the same attributes.
        return other instanceof AttributesHolder && attributes.equals(((AttributesHolder) other).attributes);
    }

    @Override
    public int hashCode() {
        return attributes.hashCode();
    }
}
