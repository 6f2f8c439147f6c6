package app.core;

import java.util.List;
import java.util.Map;

/** Headers by lower-case name, each with its values in the order they came. */
public final class HeaderMap {
    public final Map<String, List<String>> data;

    public HeaderMap(Map<String, List<String>> data) {
        this.data = data;
    }

    /** The first value of the named header, or null. */
    public String get(String name) {
        List<String> values = data.get(name.toLowerCase(java.util.Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
