package app.core;

import java.util.ArrayList;

/** Header names and values in pairs, collected for a request. */
public final class HeadersBuilder {
    public final ArrayList<String> namesAndValues;

    public HeadersBuilder(int capacity) {
        this.namesAndValues = new ArrayList<>(capacity);
    }

    /** okhttp's Headers of the collected pairs. */
    public okhttp3.Headers build() {
        return okhttp3.Headers.of(namesAndValues.toArray(new String[0]));
    }
}
