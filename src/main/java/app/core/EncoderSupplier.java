package app.core;

/**
 * Shared singleton that supplies the JsonEncoder held by a LazyHolder built from a fresh
 * JsonEncoderConfig.
 */
public final class EncoderSupplier implements ValueProvider {
    public static final EncoderSupplier INSTANCE = new EncoderSupplier();
    public final LazyHolder encoder;

    public EncoderSupplier() {
        JsonEncoderConfig jsonEncoderConfig = new JsonEncoderConfig();
        this.encoder = new LazyHolder(jsonEncoderConfig);
    }

    @Override
    public final Object get() {
        return (JsonEncoder) this.encoder.value;
    }
}
