package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A list built in steps: a buffer to fill, then handed out read-only. */
public final class ListBuffers {
    private ListBuffers() {
    }

    public static List<Object> createBuffer() {
        return new ArrayList<>();
    }

    /** The filled buffer, read-only; the empty list when nothing was added. */
    public static List<Object> freezeOrEmpty(List<Object> buffer) {
        return buffer.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(buffer);
    }
}
