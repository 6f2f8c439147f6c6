package app.core;

/** A JSON format with options of its own, built from them rather than taken from the default. */
public final class JsonFormat extends JsonCodec {
    public JsonFormat(JsonOptions options) {
        super(options);
    }
}
