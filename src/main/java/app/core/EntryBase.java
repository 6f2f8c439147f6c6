package app.core;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

/**
 * A WorkManager work request (work-runtime's WorkRequest): its id, its work spec and its tags.
 */
public abstract class EntryBase extends WorkRequest {
    public EntryBase(UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }
}
