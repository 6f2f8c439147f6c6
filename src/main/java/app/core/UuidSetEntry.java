/*
 * Entry type that passes a UUID, a WorkSpec and a LinkedHashSet straight to EntryBase and adds no
 * state or behavior of its own.
 */
package app.core;

import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class UuidSetEntry extends EntryBase {

    public UuidSetEntry(UUID uuid, WorkSpec target, LinkedHashSet linkedHashSet) {
        super(uuid, target, linkedHashSet);
    }
}
