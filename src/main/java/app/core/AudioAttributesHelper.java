/*
 * Static helpers around AudioAttributes.Builder: newBuilder starts a builder, the with methods set
 * a field and return the same builder for chaining, and buildAttributes finishes it.
 */
package app.core;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static AudioAttributes buildAttributes(android.media.AudioAttributes.Builder builder) {
        return builder.build();
    }

    public static AudioAttributes.Builder newBuilder() {
        return new AudioAttributes.Builder();
    }

    /**
     * The content type is passed through as given, with no range check here.
     */
    public static AudioAttributes.Builder withContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder withUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }
}
