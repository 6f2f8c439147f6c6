package app.core;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

/**
 * A JSON token stream read by a mapper (Gson's JsonReader).
 */
public class Input extends JsonReader {
    public Input(Reader reader) {
        super(reader);
    }
}
