package app.core;

import java.util.Arrays;

/** Header names and values in pairs, already trimmed and checked: name(i) and value(i) of the i-th header. */
public final class HttpHeaders {
    public final String[] namesAndValues;

    public HttpHeaders(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    /** The last value of the named header (names compared ignoring case), or null. */
    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    /** The same headers as okhttp's Headers. */
    public okhttp3.Headers toOkHttp() {
        return okhttp3.Headers.of(namesAndValues);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HttpHeaders && Arrays.equals(((HttpHeaders) o).namesAndValues, namesAndValues);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(namesAndValues);
    }
}
