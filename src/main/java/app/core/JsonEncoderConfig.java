package app.core;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * The settings a JSON encoder is built with (firebase-encoders-json's JsonDataEncoderBuilder,
 * which it forwards to): the encoder it builds leaves out null values.
 */
public final class JsonEncoderConfig {
    public final JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder().ignoreNullValues(true);

    public JsonEncoder build() {
        return new JsonEncoder(builder.build());
    }
}
