/*
 * Exposes one shared JsonEncoder through the Firebase Provider interface, taken from a LazyHolder
 * that is built with a new JsonEncoderConfig when the singleton is created.
 */
package app.core;

import com.google.firebase.inject.Provider;

public final class EncoderSupplier implements Provider<Object> {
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
