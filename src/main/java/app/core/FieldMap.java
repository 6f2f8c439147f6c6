package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field of a message: mutable when made, and frozen once isMutable is cleared. */
public final class FieldMap extends LinkedHashMap<Object, Object> {
    public boolean isMutable = true;

    public FieldMap() {
    }

    public FieldMap(Map<Object, Object> entries) {
        super(entries);
    }

    /** Throws UnsupportedOperationException when the map is frozen. */
    public void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
