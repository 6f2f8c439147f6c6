package app.core;

/**
 * Holds the encoder built from its settings; the holder is made when its owner is first used, and
 * the encoder with it.
 */
public final class LazyHolder {
    public final Object value;

    public LazyHolder(JsonEncoderConfig config) {
        this.value = config.build();
    }
}
