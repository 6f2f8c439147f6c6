package app.core;

import kotlinx.serialization.json.internal.StringOpsKt;

/** Writes JSON strings the way kotlinx-serialization's JSON output does. */
public final class JsonStringWriter {
    private JsonStringWriter() {
    }

    /** Appends {@code value} to {@code out} in double quotes, escaped as JSON requires. */
    public static void write(String value, StringBuilder out) {
        StringOpsKt.printQuoted(out, value);
    }
}
