package app.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * The JSON member names a parser selects among, in a fixed order (lottie's JsonReader.Options).
 */
public final class KeySet {
    public final JsonReader.Options options;

    public KeySet(JsonReader.Options options) {
        this.options = options;
    }

    public static KeySet of(String... names) {
        return new KeySet(JsonReader.Options.of(names));
    }
}
