package app.core;

/**
 * The JSON format registered in the dependency module; it is created eagerly and resolved as
 * {@link JsonCodec} too.
 */
public final class JsonCodecImpl extends JsonCodec {
    public JsonCodecImpl(JsonOptions options) {
        super(options);
    }
}
