package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Atomic access to the state fields of a JobImpl. */
public final class JobStateFields {
    public static final AtomicReferenceFieldUpdater<JobImpl, Object> parentHandle =
            AtomicReferenceFieldUpdater.newUpdater(JobImpl.class, Object.class, "parentHandle");

    private JobStateFields() {
    }
}
