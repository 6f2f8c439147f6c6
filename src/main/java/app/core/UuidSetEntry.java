package app.core;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Adds no behaviour of its own; every argument goes straight to EntryBase.
 */
public final class UuidSetEntry extends EntryBase {

    public UuidSetEntry(UUID uuid, TaskTarget target, LinkedHashSet linkedHashSet) {
        super(uuid, target, linkedHashSet);
    }
}
