package app.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

/** Names of the token numbers that {@link JsonTokenReader#peekToken} reports. */
public final class JsonTokens {
    private JsonTokens() {
    }

    public static String describe(int token) {
        return JsonReader.Token.values()[token - 1].name();
    }
}
