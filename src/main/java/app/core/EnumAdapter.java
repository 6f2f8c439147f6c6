/*
 * Serializes enum constants to JSON strings by their names and reads them back, with JSON null
 * mapped to null both ways.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Writes the constants of an enum as their names and reads them back (Gson's TypeAdapter). */
public final class EnumAdapter<E extends Enum<E>> extends TypeAdapter<E> {
    public final Class<E> type;

    public EnumAdapter(Class<E> type) {
        this.type = type;
    }

    @Override
    public void write(JsonWriter out, E value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.name());
        }
    }

    @Override
    public E read(JsonReader in) throws IOException {
        // A JSON null is consumed and read as null, rather than handed to valueOf.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Enum.valueOf throws IllegalArgumentException when the string names no constant of type;
        // for example, "RED" reads back only if the enum declares RED.
        return Enum.valueOf(type, in.nextString());
    }
}
