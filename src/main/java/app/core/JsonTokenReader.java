package app.core;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * A JSON reader of an animation (Lottie's {@link JsonReader}) that reports the next token as a
 * number: 1 + its {@link JsonReader.Token} ordinal (1 begin array, 3 begin object, 7 number).
 */
public final class JsonTokenReader {
    public final JsonReader reader;

    public JsonTokenReader(JsonReader reader) {
        this.reader = reader;
    }

    public int peekToken() throws IOException {
        return reader.peek().ordinal() + 1;
    }

    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }
}
